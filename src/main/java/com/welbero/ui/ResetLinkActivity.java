/*
 * Offers a re-pairing button that shows a searching dialog. Five seconds later, through the base
 * class's handler, it closes the dialog and always reports that matching failed, suggesting a
 * manual connection. No search state is kept between taps.
 */
package com.welbero.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.welbero.R;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.util.statusbar.StatusBarUtil;

public class ResetLinkActivity extends BaseTitleActivity {

    private ImageView ivLink;
    private Button btnResetLink;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_reset_link;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void bindListeners() {

        btnResetLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("搜索中，请稍后...");
                // Each tap posts its own delayed task, so repeated taps each close the dialog and
                // show the toast once.
                mHandler.postDelayed(() -> {
                    dismissLoadingDialog();
                    showToast("匹配失败请尝试手动连接");
                }, 5000);
            }
        });

    }

    @Override
    public void initViews() {
        setTitle("重新匹配");
        StatusBarUtil.setLightStatusBar(mContext, true);

        ivLink = findViewById(R.id.iv_link);
        btnResetLink = findViewById(R.id.btn_reset_link);
    }

}
