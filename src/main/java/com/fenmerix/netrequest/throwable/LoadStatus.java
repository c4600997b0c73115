/*
 * Supplies a context for messages when the status has none, and is told when a request times out.
 */
package com.fenmerix.netrequest.throwable;

import android.content.Context;

public interface LoadStatus {
    Context getContext();

    void loadTimeOut();
}
