/*
 * Template activity whose onCreate sets the layout from getLayoutId, then calls initViews,
 * onInitData and bindListeners in that order. Views are therefore found before data loading or
 * listeners use them.
 */
package com.welbero.base.app;

import android.os.Bundle;

public abstract class BaseTitleActivity extends BaseActivity {

    public abstract Integer getLayoutId();

    public abstract void initViews();

    public abstract void onInitData();

    public abstract void bindListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        onInitData();
        bindListeners();
    }
}
