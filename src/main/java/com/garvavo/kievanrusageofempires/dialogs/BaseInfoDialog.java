/*
 * Shows an info message next to a personage figure, using the argument Bundle for the message, its
 * gravity and the figure drawable. It builds on the BaseDialog framing with INFO_45, which
 * collapses the button area. Unlike the base, it can be closed by back or by an outside tap. When
 * destroyed, it passes the global tension change to AnnexedCountryDialog.
 */
package com.garvavo.kievanrusageofempires.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvavo.kievanrusageofempires.R;
import com.garvavo.kievanrusageofempires.controllers.AnnexationController;
import com.garvavo.kievanrusageofempires.controllers.GameEngineController;
import com.garvavo.kievanrusageofempires.controllers.InteractiveController;
import com.garvavo.kievanrusageofempires.enums.DialogImageType;
import com.garvavo.kievanrusageofempires.utils.BundleUtil;
import com.garvavo.kievanrusageofempires.utils.UpdatesListener;
import com.garvavo.kievanrusageofempires.widgets.OpenSansTextView;

public class BaseInfoDialog extends BaseCloseableDialog {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments there is nothing to show, so the dialog closes and returns no view.
        if (bundle == null) {
            dismiss();
            return null;
        }

        // The figure defaults to bg_military when the Bundle has no resId.
        int resId = bundle.getInt("resId", R.drawable.bg_military);
        // The last argument is true, so a tap on closingLayer dismisses the dialog.
        View rootView = super.onCreateView(inflater, DialogImageType.INFO_45, resId, R.layout.empty_opensans_textview, true);
        if (rootView == null) {
            dismiss();
            return null;
        }

        // Turns back on the cancel behaviour that the base build switched off.
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        OpenSansTextView title = rootView.findViewById(R.id.infoMessage);
        BundleUtil.setMessage(title, bundle);
        BundleUtil.setGravity(title, bundle);
        if (GameEngineController.isRtl()) {
            // In right-to-left layouts, start-and-centre alignment replaces the gravity taken from
            // the Bundle.
            title.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        InteractiveController.getInstance().uiLoaded((ViewGroup)rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after every close of this dialog, so AnnexedCountryDialog gets the current
        // tensityChangeGlobal value.
        UpdatesListener.updateFrag(AnnexedCountryDialog.class,
                AnnexationController.getInstance().tensityChangeGlobal);
    }
}
