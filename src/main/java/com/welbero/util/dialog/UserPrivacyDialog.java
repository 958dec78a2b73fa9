/*
 * Non-cancelable consent dialog with fixed text. Back presses and outside taps cannot close it, so
 * the user must press one of its two buttons, which call onRefuse or onAgree on the listener.
 */
package com.welbero.util.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class UserPrivacyDialog extends AlertDialog {

    public interface onPrivacyDialog {
        void onRefuse();

        void onAgree();
    }

    public UserPrivacyDialog(Context context, onPrivacyDialog listener) {
        super(context);
        setTitle("用户协议与隐私政策");
        setMessage("请您阅读并同意《用户协议》和《隐私政策》后使用本应用。");
        setCancelable(false);
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> listener.onRefuse());
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> listener.onAgree());
    }
}
