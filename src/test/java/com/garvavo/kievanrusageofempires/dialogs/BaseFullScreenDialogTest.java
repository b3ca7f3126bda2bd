/*
 * Checks that BaseFullScreenDialog fills the window when shown. It also checks that showing it
 * after state is saved, or dismissing it while paused, ends without a crash, leaves no fragment
 * attached and writes a log line.
 */
package com.garvavo.kievanrusageofempires.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaseFullScreenDialogTest {

    private DialogHost host;

    @Before
    public void setUp() throws Exception {
        host = new DialogHost();
    }

    @Test
    public void opensFullScreen() throws Exception {
        BaseFullScreenDialog dialog = host.show(new BaseFullScreenDialog());

        assertTrue(dialog.getDialog().isShowing());
        WindowManager.LayoutParams window = dialog.getDialog().getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.height);
    }

    @Test
    public void showAfterTheStateIsSavedDoesNotCrash() throws Exception {
        // Saving state after pause and stop makes a plain fragment commit illegal, which is the
        // case the show below must survive.
        host.controller.pause().stop().saveInstanceState(new android.os.Bundle());

        host.show(new BaseFullScreenDialog());

        assertNull(host.activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertTrue(logged("GemsMadnessDialog internal exception: java.lang.IllegalStateException"));
    }

    @Test
    public void dismissOutsideTheResumedStateDismissesWithStateLoss() throws Exception {
        BaseFullScreenDialog dialog = host.show(new BaseFullScreenDialog());
        host.controller.pause();

        dialog.dismiss();
        // Idling the main looper lets any queued fragment transaction run before isAdded is
        // checked.
        DialogHost.idle();

        assertFalse(dialog.isAdded());
        assertTrue(logged("BaseFullScreenDialog -> dismiss() in illegal state, cancel"));
    }

    private static boolean logged(String start) {
        // Matches by prefix, so anything logged after the given start, such as exception detail,
        // does not matter.
        return ShadowLog.getLogsForTag("Kievan").stream().anyMatch(log -> log.msg.startsWith(start));
    }
}
