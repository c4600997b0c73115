/*
 * Timeout error: when status.onTimeOut() returns false, the loader is told to show its timeout
 * state and the message is toasted.
 */
package com.fenmerix.netrequest.throwable;

public class TimeOutException extends SuperException {

    public TimeOutException(String msg) {
        super(msg);
    }

    @Override
    public void onNext(NetExceptionStatus status) {
        if (!status.onTimeOut()) {
            mLoader = status.getLoader();
            if (mLoader != null) {
                mLoader.loadTimeOut();
            }
            showToast(status);
        }
    }
}
