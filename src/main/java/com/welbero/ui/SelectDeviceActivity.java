/*
 * Lists a fixed set of camera brand names and opens LinkHintActivity when any row is tapped.
 * initViews finds the list, onInitData fills the adapter, and bindListeners attaches the click
 * handler to that adapter.
 */
package com.welbero.ui;

import android.content.Intent;
import android.widget.ListView;

import com.welbero.R;
import com.welbero.adapter.SelectDeviceListAdapter;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.base.app.FinishActivityManager;
import com.welbero.bean.SelectDeviceBean;
import com.welbero.util.statusbar.StatusBarUtil;

import java.util.ArrayList;

public class SelectDeviceActivity extends BaseTitleActivity {

    private ListView listView;
    private SelectDeviceListAdapter adapter;
    /**
     * Each entry becomes one row in array order, and equal names produce separate rows.
     */
    String[] brands = {"豪视野", "芯朵", "云视安", "磊旭", "BOORGEEL / 宝技", "港萌", "CARTINOE / 卡提诺", "SORUITER / 索瑞特", "星联动", "YINGSJ / 英视杰", "狄腾", "TENDA / 腾达", "金胜", "鑫博兴", "JIANVISEN", "SOULTEAM / 宝气", "名盾威视", "安力威", "安力威", "科视", "琮果", "CANDY / 糖果", "睿宇诚", "LUOWICE / 镭威视", "欧森贝尔", "宅安盛", "芯联视", "睛小豆", "驱动者", "DAHUA", "梵灯", "SEEMAX / 希迈", "罗想", "军视", "XIAO VV", "一层楼", "考诺尔", "清康视", "好趣", "Q比客", "磊视", "万米神通", "必晟", "AOC", "SAQN / 赛清"};

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_select_device;
    }

    @Override
    public void onInitData() {
        ArrayList<SelectDeviceBean> list = new ArrayList<>();

        for (int i = 0; i < brands.length; i++) {
            SelectDeviceBean bean = new SelectDeviceBean();
            bean.setName(brands[i]);
            list.add(bean);
        }

        // The adapter is created here, so bindListeners depends on this having run first;
        // otherwise it would call into a null adapter.
        adapter = new SelectDeviceListAdapter(mContext);
        // The adapter is attached before its data is set, and notifyDataSetChanged then makes the
        // list draw the new rows.
        listView.setAdapter(adapter);
        adapter.setData(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void bindListeners() {
        adapter.setOnItemClickListener(new SelectDeviceListAdapter.OnClick() {
            @Override
            public void onItemClick(String name) {
                // The tapped name is not passed on, so every brand leads to the same screen.
                startActivity(new Intent(mContext, LinkHintActivity.class));
            }
        });
    }

    @Override
    public void initViews() {
        FinishActivityManager.getInstance().addActivity(this);
        setTitle("添加设备");
        StatusBarUtil.setLightStatusBar(mContext, true);

        listView = findViewById(R.id.list_view);
    }
}
