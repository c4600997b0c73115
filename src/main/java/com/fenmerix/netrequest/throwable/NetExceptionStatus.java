/*
 * Gives the exceptions their handler's context, an optional loader, and the hooks for re-login and
 * time-out.
 */
package com.fenmerix.netrequest.throwable;

import android.content.Context;
import android.support.annotation.Nullable;

public interface NetExceptionStatus {
    @Nullable
    LoadStatus getLoader();

    @Nullable
    Context getContext();

    void onReLogin();

    /** True when the time-out is handled here: no loader callback or toast follows. */
    boolean onTimeOut();
}
