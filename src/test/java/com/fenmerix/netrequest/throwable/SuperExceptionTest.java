/*
 * Runs the exception handlers under Robolectric, with the test class itself as the
 * NetExceptionStatus. Its fields steer each case: the context, the loader, whether time-outs count
 * as handled, and counters for re-login and loader time-out calls. useLoader switches to a
 * loader-only setup to show that the loader's context stands in when the status has none. Toasts
 * and dialogs are read back through Robolectric shadows.
 */
package com.fenmerix.netrequest.throwable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuperExceptionTest implements NetExceptionStatus {
    private Context context = RuntimeEnvironment.getApplication();
    private LoadStatus loader;
    private boolean timeOutHandled;
    private int reLogins;
    private int loadTimeOuts;

    public LoadStatus getLoader() {
        return loader;
    }

    public Context getContext() {
        return context;
    }

    public void onReLogin() {
        reLogins++;
    }

    public boolean onTimeOut() {
        return timeOutHandled;
    }

    /**
     * Drops the status context and installs a loader that supplies the application context and
     * counts its time-out calls.
     */
    private void useLoader() {
        context = null;
        loader = new LoadStatus() {
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            public void loadTimeOut() {
                loadTimeOuts++;
            }
        };
    }

    @Test
    public void showsMessageAsToast() {
        new NoDataException("无数据").onNext(this);
        // An empty message shows nothing, so the latest toast is still the no-data one.
        new NetErrorException("").onNext(this);
        assertEquals("无数据", ShadowToast.getTextOfLatestToast());
        context = null;
        // With neither a context nor a loader this toast is skipped; the final count of 2 confirms
        // that only the no-data and prompt toasts appeared.
        new NetErrorException("错误").onNext(this);
        useLoader();
        // The status context is null here, so the toast uses the loader's context.
        new NetToastException("提示").onNext(this);
        assertEquals("提示", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void timeOutCallsLoaderUnlessHandled() {
        useLoader();
        timeOutHandled = true;
        // Handled by the status, so the sum of loader calls and toasts stays 0.
        new TimeOutException("超时").onNext(this);
        assertEquals(0, loadTimeOuts + ShadowToast.shownToastCount());
        timeOutHandled = false;
        // When not handled, the loader is told once and the message is also toasted.
        new TimeOutException("超时").onNext(this);
        assertEquals(1, loadTimeOuts);
        assertEquals("超时", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherLoginAsksToLogInAgain() {
        // The dialog's title and text are fixed and do not use the exception's message.
        AnotherLoginException e = new AnotherLoginException("请重新登录");
        e.onNext(this);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle());
        assertEquals("请登录您的账号！", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // Back press does not close the dialog, since click still finds it showing; the negative
        // button then closes it without calling onReLogin.
        dialog.onBackPressed();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        // Handling the exception again reshows the same dialog object, which click asserts is
        // showing, and its positive button calls onReLogin exactly once.
        e.onNext(this);
        assertEquals(0, reLogins);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, reLogins);
        // With no context and no loader the handler throws NullPointerException with this message
        // instead of skipping the dialog.
        context = null;
        assertEquals("context is null",
                assertThrows(NullPointerException.class, () -> e.onNext(this)).getMessage());
    }

    /**
     * Clicks a button, then idles the main looper so that the posted dismissal runs before
     * checking that the dialog has closed.
     */
    private static void click(AlertDialog dialog, int button) {
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
