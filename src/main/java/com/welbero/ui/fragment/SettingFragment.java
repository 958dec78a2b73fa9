/*
 * Fills the settings tab: it shows the installed app version and wires menu rows to the course
 * screen, a contact dialog and four document pages. The four document rows all open
 * CommonWebTitleActivity with a "title" and a "url" extra, and differ only in those values. All
 * view lookups go through mRootView, so the layout must already be inflated when onInitData runs.
 */
package com.welbero.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.welbero.R;
import com.welbero.base.fragment.BaseFragment;
import com.welbero.ui.CommonWebTitleActivity;
import com.welbero.ui.CourseActivity;
import com.welbero.util.dialog.CommonHintDialog;

public class SettingFragment extends BaseFragment {

    // UI组件
    private TextView tvAppVersionName;

    /**
     * Holds only the most recently opened contact dialog, which is the one onDestroy dismisses.
     */
    private CommonHintDialog commonHintDialog;

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * 初始化数据
     */
    @Override
    public void onInitData() {
        // findViews must come first because showAppVersion writes into the view it finds.
        findViews();
        showAppVersion();
        setupMenuListeners();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null until the contact row has been tapped at least once.
        if (commonHintDialog != null)
            commonHintDialog.dismiss();
    }

    /**
     * 查找视图控件
     */
    public final void findViews() {
        tvAppVersionName = mRootView.findViewById(R.id.tv_app_version);
    }

    /**
     * 显示应用版本信息
     */
    public final void showAppVersion() {
        // A version name of 1.2.0 shows as v1.2.0, and a failed lookup shows vUnknown.
        String versionStr = "v" + getAppVersionName(mContext);
        tvAppVersionName.setText(versionStr);
    }

    /**
     * 设置菜单项的点击事件监听器
     */
    public final void setupMenuListeners() {
        // 课程中心
        mRootView.findViewById(R.id.layout_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CourseActivity.class));
            }
        });

        // 联系客服
        mRootView.findViewById(R.id.layout_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap and replaces the field's reference; its
                // confirm callback does nothing, so the dialog only shows information.
                commonHintDialog = new CommonHintDialog(mContext, "联系客服", "客服QQ：123456789\n客服邮箱：support@mail.example\n工作日9:00~18:00将及时回复~", "", "我知道了", new CommonHintDialog.onCommonHintDialog() {
                    @Override
                    public void onConfirm() {

                    }
                });
                commonHintDialog.show();
            }
        });

        // 用户信息
        mRootView.findViewById(R.id.layout_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and url extras are the only data handed over, and the rows below
                // repeat this pattern with other values.
                Intent intent = new Intent(mContext, CommonWebTitleActivity.class);
                intent.putExtra("title", "个人信息清单");
                intent.putExtra("url", "http://app.example/permission/list/monitor.html");
                startActivity(intent);
            }
        });

        // SDK信息
        mRootView.findViewById(R.id.layout_sdk_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonWebTitleActivity.class);
                intent.putExtra("title", "SDK共享清单");
                intent.putExtra("url", "http://app.example/SDKsharelist/all.html");
                startActivity(intent);
            }
        });

        // 隐私政策
        mRootView.findViewById(R.id.layout_privacy_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonWebTitleActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://app.example/privacy/com.monitor.bzsr/oppo.html");
                startActivity(intent);
            }
        });

        // 用户协议
        mRootView.findViewById(R.id.layout_user_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonWebTitleActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://app.example/agreement/com.monitor.bzsr/oppo.html");
                startActivity(intent);
            }
        });
    }

    /**
     * 获取应用版本名称
     *
     * @param context 上下文
     * @return 版本名称
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flags value 0 requests no extra package details, and only versionName is read.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "Unknown";
        }
    }
}
