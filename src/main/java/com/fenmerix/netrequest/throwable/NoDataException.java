/*
 * Signals a reply with no data; handling it shows the server's message as a toast.
 */
package com.fenmerix.netrequest.throwable;

public class NoDataException extends SuperException {

    public NoDataException(String message) {
        super(message);
    }

    @Override
    public void onNext(NetExceptionStatus status) {
        showToast(status);
    }
}
