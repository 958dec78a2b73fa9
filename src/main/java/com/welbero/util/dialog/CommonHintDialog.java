/*
 * Alert dialog with a title, a message and a confirm button that calls the listener's onConfirm. A
 * cancel button, which only closes the dialog, is added just when cancelText is non-empty. Null or
 * empty text leaves a single button.
 */
package com.welbero.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

public class CommonHintDialog extends AlertDialog {

    public interface onCommonHintDialog {
        void onConfirm();
    }

    public CommonHintDialog(Context context, String title, String content, String cancelText, String confirmText, onCommonHintDialog listener) {
        super(context);
        setTitle(title);
        setMessage(content);
        if (!TextUtils.isEmpty(cancelText)) {
            setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> {
            });
        }
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> listener.onConfirm());
    }
}
