/*
 * Builds MainActivity with Robolectric after resetting Statics and shows dialogs on its support
 * fragment manager under the tag "dialog". It idles the main looper so that posted work runs.
 * FrameDialog lets a test choose the frame arguments that BaseDialog's builder takes, set through
 * frame before showing.
 */
package com.garvavo.kievanrusageofempires.dialogs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.garvavo.kievanrusageofempires.MainActivity;
import com.garvavo.kievanrusageofempires.R;
import com.garvavo.kievanrusageofempires.Statics;
import com.garvavo.kievanrusageofempires.enums.DialogImageType;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The start activity with the game's dialogs shown on it, as the game shows them.
 */
class DialogHost {

    /**
     * A BaseDialog whose frame is built from the given type, figure, content and closeability.
     */
    public static class FrameDialog extends BaseDialog {
        DialogImageType type = DialogImageType.LARGE_62;
        int personage;
        int content = R.layout.dialog_rate_game;
        boolean closeable;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The superclass result is dropped; the view returned is the one built from the four
            // fields.
            super.onCreateView(inflater, container, savedInstanceState);
            return onCreateView(inflater, type, personage, content, closeable);
        }
    }

    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    DialogHost() throws Exception {
        // Statics are reset before the activity is set up, so setup sees the reset values.
        Statics.reset();
        // setup drives the activity through create, start and resume, so dialogs can be committed
        // right away.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    static FrameDialog frame(DialogImageType type, int personage, int content, boolean closeable) {
        FrameDialog dialog = new FrameDialog();
        dialog.type = type;
        dialog.personage = personage;
        dialog.content = content;
        dialog.closeable = closeable;
        return dialog;
    }

    /**
     * Shows the dialog and idles the main looper until Glide has shown its frame, or it is gone.
     */
    <T extends DialogFragment> T show(T dialog) throws InterruptedException {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // Polls every 5 ms for at most 10 seconds, and at least once. It stops early when the
        // dialog is detached, has no view, or its root view has become visible.
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            idle();
            Thread.sleep(5);
        } while (dialog.isAdded() && dialog.getView() != null && dialog.getView().getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < deadline);
        return dialog;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }
}
