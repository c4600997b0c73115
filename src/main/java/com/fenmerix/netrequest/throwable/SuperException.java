/*
 * Base for network exceptions that react on their own through onNext, with helpers to find a
 * Context and show the message as a short toast.
 */
package com.fenmerix.netrequest.throwable;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

public abstract class SuperException extends Exception {
    @Nullable
    LoadStatus mLoader;

    SuperException(@Nullable String message) {
        super(message);
    }

    public abstract void onNext(NetExceptionStatus status);

    @Nullable
    Context getContext(NetExceptionStatus status) {
        // Side effect: stores the status's loader in mLoader, and the loader's Context takes
        // precedence over the status's own.
        mLoader = status.getLoader();
        if (mLoader != null) {
            return mLoader.getContext();
        }
        return status.getContext();
    }

    void showToast(NetExceptionStatus status) {
        Context context = getContext(status);
        String message = getMessage();
        // Does nothing when no Context is available or the message is null or empty.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
