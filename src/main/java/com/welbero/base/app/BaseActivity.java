/*
 * Shared activity base that keeps a main-thread Handler and one loading dialog. showLoadingDialog
 * shows a cancelable spinner and hands it to onLoaded after 1500 ms if it is still on screen. It
 * runs onCancel if the user cancels it, and onDestroy drops pending callbacks and closes the
 * dialog.
 */
package com.welbero.base.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.function.Consumer;

public class BaseActivity extends Activity {

    protected BaseActivity mContext = this;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog loadingDialog;

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String message) {
        // Each call replaces the field, so dismissLoadingDialog only closes the most recent
        // dialog.
        loadingDialog = ProgressDialog.show(this, null, message, true, true);
    }

    public void showLoadingDialog(String message, Consumer<ProgressDialog> onLoaded, Runnable onCancel) {
        showLoading(message);
        ProgressDialog dialog = loadingDialog;
        dialog.setOnCancelListener(d -> onCancel.run());
        mHandler.postDelayed(() -> {
            // If the dialog was cancelled or dismissed within the 1500 ms, onLoaded is skipped.
            if (dialog.isShowing()) {
                onLoaded.accept(dialog);
            }
        }, 1500);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every pending task stops a delayed onLoaded from running after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
    }
}
