package com.garvavo.kievanrusageofempires.utils;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Sets a TextView from the "message" and "gravity" arguments of a dialog.
 */
public class BundleUtil {

    public static void setMessage(TextView textView, Bundle bundle) {
        textView.setText(bundle.getCharSequence("message"));
    }

    /**
     * Centred when the bundle gives no gravity.
     */
    public static void setGravity(TextView textView, Bundle bundle) {
        textView.setGravity(bundle.getInt("gravity", Gravity.CENTER));
    }
}
