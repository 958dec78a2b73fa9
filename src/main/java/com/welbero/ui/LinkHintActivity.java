/*
 * Connection hint screen that registers itself with FinishActivityManager. Its connect button
 * starts PlayVideoActivity with isAdd set to true, then finishes every registered activity.
 */
package com.welbero.ui;

import android.content.Intent;

import com.welbero.R;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.base.app.FinishActivityManager;

public class LinkHintActivity extends BaseTitleActivity {

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_link_hint;
    }

    @Override
    public void initViews() {
        FinishActivityManager.getInstance().addActivity(this);
        setTitle("连接设备");
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.btn_connect).setOnClickListener(v -> {
            startActivity(new Intent(mContext, PlayVideoActivity.class).putExtra("isAdd", true));
            // This also finishes this screen, because initViews registered it.
            FinishActivityManager.getInstance().finishAllActivity();
        });
    }
}
