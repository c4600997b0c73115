/*
 * Wraps a failed HTTP response; handling it only shows its message as a toast.
 */
package com.fenmerix.netrequest.throwable;

public class NetErrorException extends SuperException {

    public NetErrorException(String message) {
        super(message);
    }

    @Override
    public void onNext(NetExceptionStatus status) {
        showToast(status);
    }
}
