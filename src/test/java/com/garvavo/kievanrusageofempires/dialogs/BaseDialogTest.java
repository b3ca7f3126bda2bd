/*
 * Checks the framed dialogs under Robolectric. DialogHost shows each one from a DialogImageType, a
 * figure drawable (0 for none), a content layout and whether its closing layer closes it. Expected
 * sizes come from the shares that DialogImageType and DisplayMetricsHelper compute from the
 * current screen, not from fixed pixels. Where the main looper finishes work later, as with Glide
 * loads and dismissals, it is idled before asserting.
 */
package com.garvavo.kievanrusageofempires.dialogs;

import static com.garvavo.kievanrusageofempires.dialogs.DialogHost.click;
import static com.garvavo.kievanrusageofempires.dialogs.DialogHost.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvavo.kievanrusageofempires.R;
import com.garvavo.kievanrusageofempires.controllers.GameEngineController;
import com.garvavo.kievanrusageofempires.controllers.InteractiveController;
import com.garvavo.kievanrusageofempires.enums.DialogImageType;
import com.garvavo.kievanrusageofempires.repository.DatabaseHelper;
import com.garvavo.kievanrusageofempires.utils.DisplayMetricsHelper;
import com.garvavo.kievanrusageofempires.utils.GlideRequestListener;
import com.garvavo.kievanrusageofempires.utils.OnOneClickListener;
import com.garvavo.kievanrusageofempires.widgets.InterceptorLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    private DialogHost host;

    @Before
    public void setUp() throws Exception {
        host = new DialogHost();
    }

    /**
     * The frame image gets the type's share of the screen. On a 1920 × 1080 screen, LARGE_77 is
     * (int) (0.77 × 1920) = 1478 wide and (int) (0.85 × 1080) = 918 high, while the window only
     * matches the parent's width.
     */
    @Test
    public void eachContentGetsItsFrameSizedToTheType() throws Exception {
        DialogHost.FrameDialog plain = host.show(frame(DialogImageType.LARGE_77, 0, R.layout.dialog_movement_on_map, false));
        View view = plain.getView();
        assertEquals(View.VISIBLE, view.getVisibility());
        // The movement-on-map layout without a figure drawable gets no figure view at all.
        assertNull(view.findViewById(R.id.interceptorPeople));
        ImageView background = view.findViewById(R.id.interceptorBackground);
        assertEquals(DialogImageType.LARGE_77.getWidth(), background.getLayoutParams().width);
        assertEquals(DialogImageType.LARGE_77.getHeight(), background.getLayoutParams().height);
        assertNotNull(background.getDrawable());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, plain.getDialog().getWindow().getAttributes().width);
        plain.dismiss();

        // free country and rate game have the figure frame even without a figure
        View three = host.show(frame(DialogImageType.LARGE_62, 0, R.layout.dialog_free_country, false)).getView();
        assertNotNull(three.findViewById(R.id.interceptorPeople));
        // A figure drawable on the military confirmation layout brings the figure view; the
        // war-end layout without one has none.
        View figure = host.show(frame(DialogImageType.LARGE_62, R.drawable.bg_trade, R.layout.dialog_base_confirmation_military, false)).getView();
        assertNotNull(figure.findViewById(R.id.interceptorPeople));
        View base = host.show(frame(DialogImageType.LARGE_62, 0, R.layout.dialog_war_end, false)).getView();
        assertNull(base.findViewById(R.id.interceptorPeople));
    }

    /**
     * At a screen height of 1080, the military figure is (int) (0.325 × 1080) = 351 high with a
     * start margin of −(1080 / 80) = −13. The content is indented (int) 212.76 = 212 and lowered
     * by LARGE_62.getTop() = (int) (864 × 0.12) = 103.
     */
    @Test
    public void theFigureIsPlacedBySharesOfTheScreenHeight() throws Exception {
        int screen = DisplayMetricsHelper.getScreenHeight();
        View military = host.show(frame(DialogImageType.LARGE_62, R.drawable.bg_military, R.layout.dialog_rate_game, false)).getView();
        ImageView people = military.findViewById(R.id.interceptorPeople);
        assertEquals((int) (0.325 * screen), people.getLayoutParams().height);
        assertEquals(-(screen / 80), ((ViewGroup.MarginLayoutParams) people.getLayoutParams()).getMarginStart());
        ViewGroup.MarginLayoutParams content = (ViewGroup.MarginLayoutParams) military.findViewById(R.id.interceptorContent).getLayoutParams();
        assertEquals((int) (0.197 * screen), content.leftMargin);
        assertEquals(DialogImageType.LARGE_62.getTop(), content.topMargin);
        // The military figure also stretches the frame image to 1.11 times its width.
        assertEquals(1.11f, military.findViewById(R.id.interceptorBackground).getScaleX(), 0.001f);

        // Any other figure drawable gives the smaller figure and the wider indent: 272 and 224 at
        // a height of 1080.
        View other = host.show(frame(DialogImageType.LARGE_62, R.drawable.btn_info_menu, R.layout.dialog_rate_game, false)).getView();
        assertEquals((int) (0.252 * screen), other.findViewById(R.id.interceptorPeople).getLayoutParams().height);
        assertEquals((int) (0.208 * screen),
                ((ViewGroup.MarginLayoutParams) other.findViewById(R.id.interceptorContent).getLayoutParams()).leftMargin);
    }

    @Test
    public void yesAndNoButtonsOfTheLarge40Frame() throws Exception {
        DialogHost.FrameDialog dialog = host.show(frame(DialogImageType.LARGE_40, R.drawable.bg_diplomat, R.layout.dialog_rate_game, false));
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.interceptorDivider).getVisibility());
        // setTextButton puts one text on both buttons, as the two equal assertions show.
        dialog.setTextButton(R.string.cancel);
        assertEquals("Cancel", dialog.noButton.getText().toString());
        assertEquals("Cancel", dialog.yesButton.getText().toString());

        click(dialog.noButton);
        assertFalse(dialog.isAdded());

        // the info frame collapses its button row, and has no yes/no buttons
        DialogHost.FrameDialog info = host.show(frame(DialogImageType.INFO_45, R.drawable.bg_diplomat, R.layout.dialog_rate_game, false));
        assertEquals(0, info.getView().findViewById(R.id.interceptorButton).getLayoutParams().height);
        assertNull(info.noButton);
    }

    /**
     * With the closeable flag the closing layer dismisses; without it, that layer does nothing and
     * only the close button closes.
     */
    @Test
    public void closingLayerAndCloseButtonDismiss() throws Exception {
        DialogHost.FrameDialog closeable = host.show(frame(DialogImageType.LARGE_62, 0, R.layout.dialog_rate_game, true));
        click(closeable.getView().findViewById(R.id.closingLayer));
        assertFalse(closeable.isAdded());

        DialogHost.FrameDialog fixed = host.show(frame(DialogImageType.LARGE_62, 0, R.layout.dialog_rate_game, false));
        click(fixed.getView().findViewById(R.id.closingLayer));
        assertTrue(fixed.isAdded());
        View close = fixed.getView().findViewById(R.id.interceptorClose);
        // The close button sticks out by four phGems right offsets: at a screen height of 1080
        // that is 4 × (int) (0.01 × 1080) = 40, a right margin of −40.
        int offset = 4 * GameEngineController.getDisplayMetrics().getMetrics("phGems").right;
        assertEquals(-offset, ((ViewGroup.MarginLayoutParams) close.getLayoutParams()).rightMargin);
        click(close);
        assertFalse(fixed.isAdded());
    }

    /**
     * The info button stays hidden until a listener is given, and the LARGE_62 frame keeps it
     * hidden even then.
     */
    @Test
    public void onlyRobbersAndPiratesGetTheInfoButton() throws Exception {
        AtomicInteger clicks = new AtomicInteger();
        OnOneClickListener listener = new OnOneClickListener() {
            @Override
            public void onOneClick(View view) {
                clicks.incrementAndGet();
            }
        };
        DialogHost.FrameDialog robbers = host.show(frame(DialogImageType.ROBBERS, 0, R.layout.dialog_rate_game, false));
        View infoButton = robbers.getView().findViewById(R.id.infoButton);
        assertEquals(View.GONE, infoButton.getVisibility());
        robbers.setInfoButtonListener(listener);
        assertEquals(View.VISIBLE, infoButton.getVisibility());
        // OnOneClickListener starts its last click at −1000 ms, so the first click passes even at
        // an uptime of 0, since 0 − (−1000) = 1000 is not under 1000. The second click falls
        // inside the same second and is dropped, leaving one count.
        click(infoButton);
        click(infoButton);
        assertEquals(1, clicks.get());

        DialogHost.FrameDialog large = host.show(frame(DialogImageType.LARGE_62, 0, R.layout.dialog_rate_game, false));
        large.setInfoButtonListener(listener);
        assertEquals(View.GONE, large.getView().findViewById(R.id.infoButton).getVisibility());
    }

    /**
     * The down records where the touch began. A 1-pixel move stays within the touch slop and is
     * left to the children; a 100-pixel move is taken.
     */
    @Test
    public void framesTakeDragsFromTheirContentButTheMilitaryConfirmation() throws Exception {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent jitter = MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 11, 10, 0);
        MotionEvent drag = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 110, 10, 0);
        InterceptorLayout frame = (InterceptorLayout) host.show(frame(DialogImageType.LARGE_62, 0, R.layout.dialog_rate_game, false)).getView();
        frame.onInterceptTouchEvent(down);
        assertFalse(frame.onInterceptTouchEvent(jitter));
        assertTrue(frame.onInterceptTouchEvent(drag));

        // The military confirmation layout turns interception off, so even the 100-pixel drag
        // reaches its content.
        InterceptorLayout military = (InterceptorLayout) host.show(frame(DialogImageType.LARGE_62, 0,
                R.layout.dialog_base_confirmation_military, false)).getView();
        military.onInterceptTouchEvent(down);
        assertFalse(military.onInterceptTouchEvent(drag));
    }

    @Test
    public void aFailedFrameLoadDismisses() throws Exception {
        DialogHost.FrameDialog dialog = host.show(frame(DialogImageType.LARGE_62, 0, R.layout.dialog_rate_game, false));
        CountDownLatch failed = new CountDownLatch(1);
        Glide.with(host.activity).load(0x7f0fffff)
                .listener(new GlideRequestListener<>(() -> {
                    dialog.dismiss();
                    failed.countDown();
                }, () -> { }))
                .into((ImageView) dialog.getView().findViewById(R.id.interceptorBackground));
        // Glide reports the failure through the main looper, so the looper is idled in 5 ms steps,
        // up to about 5 seconds in all, until the latch opens.
        for (int i = 0; i < 1000 && failed.getCount() > 0; i++) {
            DialogHost.idle();
            failed.await(5, TimeUnit.MILLISECONDS);
        }
        // dismiss() commits its fragment removal through the main looper, so one more idle is
        // needed before isAdded turns false.
        DialogHost.idle();
        assertFalse(dialog.isAdded());
    }

    /**
     * Robolectric's input method is never active; this one is, as a device's is while it shows.
     */
    @Implements(InputMethodManager.class)
    public static class ActiveInputMethodManager extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean isActive() {
            return true;
        }
    }

    @Test
    @Config(shadows = ActiveInputMethodManager.class)
    public void tappingTheGivenViewHidesTheKeyboard() throws Exception {
        DialogHost.FrameDialog dialog = host.show(frame(DialogImageType.LARGE_62, 0, R.layout.dialog_rate_game, false));
        InputMethodManager manager = (InputMethodManager) host.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so that its hiding can be observed.
        manager.showSoftInput(dialog.getView(), 0);
        assertTrue(shadowOf(manager).isSoftInputVisible());

        // After setInputMethodManager, a tap on the view with the given id hides the keyboard.
        dialog.setInputMethodManager(dialog.getView(), R.id.closingLayer);
        click(dialog.getView().findViewById(R.id.closingLayer));

        assertFalse(shadowOf(manager).isSoftInputVisible());
    }

    @Test
    public void onDefeatEveryDialogButGameOverClosesAndStopsTheTutorial() throws Exception {
        // The row goes straight to the database rather than through GameEngineController, whose
        // writes are posted to the main looper and would land after the dialogs are shown. With
        // IS_DEFEATED = 1, the count in UpdatesListener.closeDefeatDialog is above 0.
        DatabaseHelper.getInstance().getWritableDatabase().execSQL("INSERT INTO GAME_TIME (IS_DEFEATED) VALUES (1)");

        DialogHost.FrameDialog dialog = host.show(frame(DialogImageType.LARGE_62, 0, R.layout.dialog_rate_game, false));
        GameOverDialog gameOver = host.show(new GameOverDialog());

        assertFalse(dialog.isAdded());
        assertTrue(gameOver.isAdded());
        // stopped is package-private in another package, so it is read by reflection.
        Field stopped = InteractiveController.class.getDeclaredField("stopped");
        stopped.setAccessible(true);
        assertTrue((boolean) stopped.get(InteractiveController.getInstance()));
    }

    @Test
    public void withoutDefeatDialogsStayOpen() throws Exception {
        // A row with IS_DEFEATED = 0 is not counted, so closeDefeatDialog returns false and the
        // dialog stays.
        DatabaseHelper.getInstance().getWritableDatabase().execSQL("INSERT INTO GAME_TIME (IS_DEFEATED) VALUES (0)");

        assertTrue(host.show(frame(DialogImageType.LARGE_62, 0, R.layout.dialog_rate_game, false)).isAdded());
    }
}
