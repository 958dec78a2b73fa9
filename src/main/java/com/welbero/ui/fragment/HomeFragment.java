/*
 * Builds the home tab: menu shortcuts to other screens, a device list whose length follows the
 * device count stored in UserInfoPref, and a hidden triple tap on the check icon that toggles the
 * mode flag set by setAdminMode. onInitData must run before onResume reaches refreshDeviceList,
 * because that method uses list and adapter created in setupListeners. PlayVideoActivity changes
 * the count, so returning to this tab resizes the list.
 */
package com.welbero.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welbero.R;
import com.welbero.adapter.ShowDeviceListAdapter;
import com.welbero.base.fragment.BaseFragment;
import com.welbero.bean.HomeDeviceBean;
import com.welbero.pref.UserInfoPref;
import com.welbero.ui.CourseActivity;
import com.welbero.ui.GetDeviceInfoActivity;
import com.welbero.ui.PlayVideoActivity;
import com.welbero.ui.ResetLinkActivity;
import com.welbero.ui.SelectDeviceActivity;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    // 点击次数
    private int clickCount = 0;
    // 点击开始时间
    private long firstClickTime = 0;
    // 3次相同点击在2000毫秒内为有效点击
    private static final int CLICK_THRESHOLD = 2000;

    ImageView ivCheck;
    LinearLayout layoutCourse, layoutBind, layoutReset;
    ImageView ivAddDevice;
    ListView listView;
    private ShowDeviceListAdapter adapter;
    private ArrayList<HomeDeviceBean> list;

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onInitData() {
        findViews();
        setupListeners();
        setupDeviceAdapter();
    }

    //初始化控件 Listener

    public final void setupListeners() {
        ivCheck.setOnClickListener(this);
        layoutCourse.setOnClickListener(this);
        layoutBind.setOnClickListener(this);
        layoutReset.setOnClickListener(this);
        ivAddDevice.setOnClickListener(this);
        // The list starts empty, so the first refresh compares the stored count against zero.
        list = new ArrayList<>();
        adapter = new ShowDeviceListAdapter(mContext);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public final void setupDeviceAdapter() {
        adapter.setOnItemClickListener(new ShowDeviceListAdapter.OnClick() {
            @Override
            public void onItemClick() {
                // Every device row opens the same video screen, and no row data is passed.
                startActivity(new Intent(mContext, PlayVideoActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_check:
                // The time window starts at the first tap of a group, and later taps do not move
                // it.
                if (clickCount == 0) {
                    firstClickTime = System.currentTimeMillis();
                }

                // 累计点击次数
                clickCount++;
                // Taps at 0, 800 and 1500 ms give a gap of 1500, within the threshold, so the flag
                // flips; taps at 0, 1500 and 2600 ms give 2600, so nothing changes and the count
                // still resets.
                if (clickCount == 3) {
                    // 判断第一次点击和第三次点击的时间差是否大于阈值
                    if (System.currentTimeMillis() - firstClickTime <= CLICK_THRESHOLD) {
                        // 切换审核模式
                        UserInfoPref.getInstance(mContext).setAdminMode(!UserInfoPref.getInstance(mContext).isAdminMode());
                        // The flag is read back after writing so the toast reports the new state.
                        if (UserInfoPref.getInstance(mContext).isAdminMode()) {
                            mContext.showToast("进入审核模式");
                        } else {
                            mContext.showToast("退出审核模式");
                        }
                    }
                    clickCount = 0;  // 无论是否触发事件，都需要重置点击次数
                } break;
            case R.id.layout_course:
                startActivity(new Intent(mContext, CourseActivity.class));
                break;
            case R.id.layout_bind:
                startActivity(new Intent(mContext, GetDeviceInfoActivity.class));
                break;
            case R.id.layout_reset:
                startActivity(new Intent(mContext, ResetLinkActivity.class));
                break;
            case R.id.iv_add_device:
                startActivity(new Intent(mContext, SelectDeviceActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDeviceList();
    }

    //findviewbyId初始化布局
    public final void findViews() {
        // Views are looked up from mRootView, so this relies on the layout already being inflated.
        ivCheck = mRootView.findViewById(R.id.iv_check);
        layoutCourse = mRootView.findViewById(R.id.layout_course);
        layoutBind = mRootView.findViewById(R.id.layout_bind);
        layoutReset = mRootView.findViewById(R.id.layout_reset);
        ivAddDevice = mRootView.findViewById(R.id.iv_add_device);
        listView = mRootView.findViewById(R.id.list_view);
    }

    /**
     * The early return keeps existing rows when the sizes match: a list of 2 with a count of 2
     * does nothing, while a count of 3 rebuilds three rows named 0, 1 and 2.
     */
    public final void refreshDeviceList() {
        int deviceCount = UserInfoPref.getInstance(mContext).getDeviceCount();
        if (list.size() == deviceCount) {
            return;
        }
        if (deviceCount > 0) {
            list.clear();
            adapter.clear();
            listView.setVisibility(View.VISIBLE);
            for (int i = 0; i < deviceCount; i++) {
                HomeDeviceBean bean = new HomeDeviceBean();
                // Rows are named only by their index, since the count is the only stored device
                // data.
                bean.setName("" + i);
                list.add(bean);
            }
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        } else {
            // 列表需与设备数一致，否则再次添加设备时会因数量相同而不显示
            list.clear();
            listView.setVisibility(View.GONE);
        }
    }

}
