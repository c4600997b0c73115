/*
 * Carries a server message meant for the user; handling it shows that message as a toast.
 */
package com.fenmerix.netrequest.throwable;

public class NetToastException extends SuperException {

    public NetToastException(String message) {
        super(message);
    }

    @Override
    public void onNext(NetExceptionStatus status) {
        showToast(status);
    }
}
