/*
 * Drives BaseInfoDialog through its Bundle arguments: "message" sets the text, "gravity" its
 * alignment and "resId" the figure, and with no arguments the dialog is expected to be gone. Other
 * tests cover closing by back or by the closing layer, right-to-left alignment, and the tensity
 * hand-off into an open AnnexedCountryDialog when the dialog is destroyed.
 */
package com.garvavo.kievanrusageofempires.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavo.kievanrusageofempires.R;
import com.garvavo.kievanrusageofempires.controllers.AnnexationController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BaseInfoDialogTest {

    private DialogHost host;

    @Before
    public void setUp() throws Exception {
        host = new DialogHost();
    }

    /**
     * Shows a new dialog with the given arguments, null allowed, and returns it once
     * DialogHost.show has stopped waiting for its frame.
     */
    private BaseInfoDialog info(Bundle arguments) throws InterruptedException {
        BaseInfoDialog dialog = new BaseInfoDialog();
        dialog.setArguments(arguments);
        return host.show(dialog);
    }

    private static Bundle message(String message) {
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        return arguments;
    }

    @Test
    public void showsTheMessageBesideTheFigure() throws Exception {
        Bundle arguments = message("The caravan has arrived.");
        arguments.putInt("gravity", Gravity.END | Gravity.BOTTOM);
        BaseInfoDialog dialog = info(arguments);

        TextView text = dialog.getView().findViewById(R.id.infoMessage);
        assertEquals("The caravan has arrived.", text.getText().toString());
        assertEquals(Gravity.END | Gravity.BOTTOM, text.getGravity());
        ImageView figure = dialog.getView().findViewById(R.id.interceptorPeople);
        // With no resId argument the figure is expected to be bg_military; shadowOf reports which
        // resource the drawable was built from.
        assertEquals(R.drawable.bg_military, shadowOf(figure.getDrawable()).getCreatedFromResId());

        Bundle trade = message("Trade");
        trade.putInt("resId", R.drawable.bg_trade);
        ImageView tradeFigure = info(trade).getView().findViewById(R.id.interceptorPeople);
        assertEquals(R.drawable.bg_trade, shadowOf(tradeFigure.getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "ar-ldrtl")
    public void rightToLeftAlignsTheMessageToTheStart() throws Exception {
        // Under the right-to-left ar-ldrtl qualifier, a requested END gravity is expected back as
        // START with CENTER_VERTICAL rather than as given.
        Bundle arguments = message("RTL");
        arguments.putInt("gravity", Gravity.END);

        TextView text = info(arguments).getView().findViewById(R.id.infoMessage);

        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, text.getGravity());
    }

    @Test
    public void backAndATapOutsideClose() throws Exception {
        BaseInfoDialog dialog = info(message("Back"));
        assertTrue(shadowOf(dialog.getDialog()).isCancelableOnTouchOutside());
        dialog.getDialog().onBackPressed();
        DialogHost.idle();
        assertFalse(dialog.isAdded());

        BaseInfoDialog outside = info(message("Outside"));
        // DialogHost.click idles the looper itself, so no separate idle call is needed before the
        // check.
        DialogHost.click(outside.getView().findViewById(R.id.closingLayer));
        assertFalse(outside.isAdded());
    }

    @Test
    public void withoutArgumentsItDismisses() throws Exception {
        // With a null Bundle the dialog is expected to be detached by the time show returns.
        assertFalse(info(null).isAdded());
    }

    @Test
    public void onDestroyHandsTheTensityChangeToAnnexedCountryDialogs() throws Exception {
        AnnexedCountryDialog annexed = host.show(new AnnexedCountryDialog());
        // The value is set only after the annexed dialog is already showing, so the 0.75 can reach
        // its field only through the info dialog's destruction.
        AnnexationController.getInstance().tensityChangeGlobal = 0.75f;

        info(message("Annexed")).dismiss();
        DialogHost.idle();

        assertEquals(0.75f, annexed.tensityChangeGlobal, 0f);
    }
}
