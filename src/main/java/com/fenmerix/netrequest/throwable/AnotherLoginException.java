/*
 * Exception that, when handled, shows a modal dialog asking the user to log in again and, on
 * confirm, calls the status's onReLogin.
 */
package com.fenmerix.netrequest.throwable;

import android.app.AlertDialog;
import android.content.Context;

public class AnotherLoginException extends SuperException {
    private AlertDialog mDialog;

    public AnotherLoginException(String message) {
        super(message);
    }

    @Override
    public void onNext(NetExceptionStatus status) {
        Context context = getContext(status);
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        // The dialog is built once per exception instance and reused on later onNext calls.
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(context)
                    .setTitle("温馨提示")
                    .setMessage("请登录您的账号！")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        status.onReLogin();
                    })
                    .create();
            // Both flags make the dialog dismissible only through its two buttons; the cancel
            // button just closes it.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
        }
        mDialog.show();
    }
}
