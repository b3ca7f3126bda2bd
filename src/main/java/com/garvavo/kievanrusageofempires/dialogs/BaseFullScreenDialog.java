/*
 * Provides a frameless full-screen DialogFragment base. Subclasses supply their own views and call
 * onCreateViewTheme to remove the title and make the window background transparent. The dialog
 * stays registered with UpdatesListener from onStart to onStop. show and dismiss log failures
 * instead of throwing when the fragment state is saved or not resumed. The clicked flag lets a
 * subclass stop onCancel from reaching DialogFragment.
 */
package com.garvavo.kievanrusageofempires.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvavo.kievanrusageofempires.R;
import com.garvavo.kievanrusageofempires.utils.KievanLog;
import com.garvavo.kievanrusageofempires.utils.UpdatesListener;

public class BaseFullScreenDialog extends DialogFragment {

    /**
     * When true, onCancel skips the DialogFragment cancel handling.
     */
    protected boolean clicked = false;

    @Override
    public void onStart() {
        super.onStart();

        UpdatesListener.add(this);

        Dialog dialog = getDialog();

        if (dialog != null) {
            // The window is always stretched to full screen when the fragment starts.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog);
    }

    /**
     * Needs an existing Dialog, so it is meant to be called while the view is created. Unlike
     * BaseDialog, it leaves the dialog cancelable.
     */
    public void onCreateViewTheme() {
        if (getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //remove title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // commit() throws IllegalStateException after the host state is saved; the exception
            // is caught and logged, and nothing is shown.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException exception) {
            KievanLog.main("GemsMadnessDialog internal exception: " + exception);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Without a Dialog the fragment runs as a plain fragment.
        if (getDialog() == null)
            setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (!clicked) {
            super.onCancel(dialog);
        }
    }

    @Override
    public void dismiss() {
        // The state-loss branch covers calls made before resume or after pause, and the log names
        // the calling method through getJumpMethod.
        if (this.isResumed()) {
            //if in correct state, dismiss fragment, default super behaviour
            super.dismiss();
        } else {
            //otherwise dismiss allowing state loss
            this.dismissAllowingStateLoss();
            KievanLog.error(KievanLog.getJumpMethod() + " in illegal state, cancel");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        UpdatesListener.remove(this);
    }
}
