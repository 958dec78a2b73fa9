/*
 * Static device-binding screen that only sets its title over the activity_get_device_info layout.
 * It has no data loading and no listeners.
 */
package com.welbero.ui;

import com.welbero.R;
import com.welbero.base.app.BaseTitleActivity;

public class GetDeviceInfoActivity extends BaseTitleActivity {

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_get_device_info;
    }

    @Override
    public void initViews() {
        setTitle("绑定设备");
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void bindListeners() {
    }
}
