/*
 * Decides at launch whether the user has accepted the privacy terms. If the stored flag is set, it
 * goes straight to MainActivity; otherwise it shows UserPrivacyDialog and waits for a choice.
 * initViews must run before checkPrivacyAgreement because both branches use ivLoading.
 */
package com.welbero.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welbero.R;
import com.welbero.base.app.BaseNoTitleActivity;
import com.welbero.pref.UserInfoPref;
import com.welbero.util.dialog.UserPrivacyDialog;

public class SplashActivity extends BaseNoTitleActivity {

    private ImageView ivLoading;
    private UserPrivacyDialog userPrivacyDialog;

    public void afterInit() {
    }

    public final void initViews() {
        ivLoading = findViewById(R.id.iv_load);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initViews();
        checkPrivacyAgreement();

        afterInit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only when the flag was unset, hence the null check; dismissing it
        // avoids leaking its window once the activity is gone.
        if (userPrivacyDialog != null) {
            userPrivacyDialog.dismiss();
        }
    }

    public final void checkPrivacyAgreement() {

        if (UserInfoPref.getInstance(mContext).isPrivacyAgreed()) {
            //加载图片
            ivLoading.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_splash_loading).into(ivLoading);
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        } else {
            userPrivacyDialog = new UserPrivacyDialog(mContext, new UserPrivacyDialog.onPrivacyDialog() {
                @Override
                public void onRefuse() {
                    // Refusing ends the whole process rather than just this screen, so the app
                    // cannot be used without agreeing.
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }

                @Override
                public void onAgree() {
                    ivLoading.setVisibility(View.VISIBLE);
                    // Persisting the flag lets the next launch skip the dialog and take the first
                    // branch.
                    UserInfoPref.getInstance(mContext).setPrivacyAgreed(true);
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                }
            });
            userPrivacyDialog.show();
        }
    }

}
