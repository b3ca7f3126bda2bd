/*
 * Builds dialogs by wrapping a content layout in a sized frame with an image background. The
 * five-argument onCreateView picks a frame layout from the content id and sizes the window and
 * frame to the DialogImageType. It then inserts the content, can add a personage figure, and keeps
 * the frame invisible until the Glide background callback runs. The yes, no, close and info views
 * it finds go into fields that setTextButton and setInfoButtonListener use later, so those calls
 * must come after the build. Between onStart and onStop the dialog stays registered with
 * UpdatesListener, and show and dismiss log rather than throw when the fragment state does not
 * allow the normal path.
 */
package com.garvavo.kievanrusageofempires.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.garvavo.kievanrusageofempires.R;
import com.garvavo.kievanrusageofempires.controllers.GameEngineController;
import com.garvavo.kievanrusageofempires.controllers.InteractiveController;
import com.garvavo.kievanrusageofempires.enums.DialogImageType;
import com.garvavo.kievanrusageofempires.utils.DisplayMetricsHelper;
import com.garvavo.kievanrusageofempires.utils.GlideRequestListener;
import com.garvavo.kievanrusageofempires.utils.KievanLog;
import com.garvavo.kievanrusageofempires.utils.OnOneClickListener;
import com.garvavo.kievanrusageofempires.utils.UpdatesListener;
import com.garvavo.kievanrusageofempires.widgets.InterceptorLayout;
import com.garvavo.kievanrusageofempires.widgets.OpenSansButton;

/**
 * The framework onCreateView here returns no view; only the explicit overloads inflate anything.
 */
public class BaseDialog extends DialogFragment {

    /**
     * Taken from the frame's backgroundView id during the build; it stays null until then, or if
     * the frame layout lacks that id.
     */
    protected ImageView backgroundView;
    protected ImageView closeDialog;
    /**
     * Set only for ROBBERS and PIRATES types, so for every other type setInfoButtonListener does
     * nothing.
     */
    private ImageView infoButton;
    /**
     * Found in the frame when a figure is shown with LARGE_40, otherwise in the content view; it
     * stays null when neither holds one.
     */
    protected OpenSansButton yesButton;
    protected OpenSansButton noButton;

    @Override
    public void onStart() {
        super.onStart();

        // Registration is paired with UpdatesListener.remove in onStop, so updates only reach
        // dialogs that are started.
        UpdatesListener.add(this);

        Dialog dialog = getDialog();

        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // onStart runs after onCreateView, so this replaces the type-sized window layout
                // set during the build with match-parent; the frame image keeps the type size
                // through its own layout params.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        // While closeDefeatDialog() is false, the dialog simply stays open.
        if (!UpdatesListener.closeDefeatDialog()) {
            return;
        }

        // A GameOverDialog stays visible; every other dialog stops the tutorial and closes.
        // Because isResumed() is still false in onStart, the dismissAllowingStateLoss branch of
        // dismiss runs and logs an error.
        if (!(this instanceof GameOverDialog)) {
            InteractiveController.getInstance().stopTutorial();
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the Dialog is created, for the FullScreenDialog
        // theme to apply.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only prepares the window: no title, transparent background, not cancelable. A subclass
        // that relies on this method alone shows an empty dialog.
        if (getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setStyle(STYLE_NO_FRAME, android.R.style.Theme);
            setCancelable(false);
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds without a figure: the int argument is passed on as the content layout id, and the
     * figure id is 0.
     */
    public View onCreateView(LayoutInflater inflater, DialogImageType type,
                             int personageId, boolean isCloseable) {
        return onCreateView(inflater, type, 0, personageId, isCloseable);
    }

    public View onCreateView(LayoutInflater inflater, DialogImageType type,
                             int secondAnchorPersonageId, int resId, boolean isCloseable) {

        InterceptorLayout interceptor;
        // The frame depends on the content layout. For example, dialog_rate_game gets
        // dialog_base_personage_three, and any unlisted layout gets dialog_base_personage when a
        // figure id is given, otherwise dialog_base.
        switch (resId) {
            case R.layout.dialog_movement_on_map:
                interceptor = (InterceptorLayout) inflater.inflate(R.layout.dialog_base_not_scroll, null, false);
                break;
            case R.layout.dialog_war_end:
                interceptor = (InterceptorLayout) inflater.inflate(R.layout.dialog_base_winlose, null, false);
                break;
            case R.layout.dialog_free_country:
            case R.layout.dialog_rate_game:
                interceptor = (InterceptorLayout) inflater.inflate(R.layout.dialog_base_personage_three, null, false);
                break;
            default:
                interceptor = (InterceptorLayout) inflater.inflate(secondAnchorPersonageId == 0 ?
                        R.layout.dialog_base : R.layout.dialog_base_personage, null, false);
                break;
        }

        // Hidden until the visibility callback passed to GlideRequestListener runs, so a
        // half-built frame is never shown.
        interceptor.setVisibility(View.INVISIBLE);
        if (resId == R.layout.dialog_base_confirmation_military) {
            interceptor.setInterceptionEnabled(false);
        }

        // With no Dialog the bare frame is returned: no content is inflated and none of the button
        // fields are set.
        if (getDialog() == null) {
            return interceptor;
        }

        if (getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCancelable(false);

            getDialog().show();
            // The window and, below, the background image both take the type's width and height,
            // so the two match.
            getDialog().getWindow().setLayout(type.getWidth(), type.getHeight());

            if (isCloseable) {
                // The frame layout must contain closingLayer whenever isCloseable is true, because
                // the result is used without a null check.
                View closingLayer = interceptor.findViewById(R.id.closingLayer);
                closingLayer.setOnClickListener(view -> dismiss());
            }

            ImageView interceptorBackground = interceptor.findViewById(R.id.interceptorBackground);
            interceptorBackground.getLayoutParams().height = type.getHeight();
            interceptorBackground.getLayoutParams().width = type.getWidth();

            InterceptorLayout finalInterceptor = interceptor;
            // type.getId() is loaded as the background image. dismiss and the make-visible action
            // are handed to the listener, so the frame appears only through that callback.
            Glide.with(GameEngineController.getContext().getApplicationContext())
                    .load(type.getId())
                    .listener(new GlideRequestListener<>(this::dismiss, ()-> finalInterceptor.setVisibility(View.VISIBLE)))
                    .into(interceptorBackground);

            // In Android, setOnClickListener(null) still marks a view clickable, so the background
            // swallows taps instead of passing them to closingLayer beneath it. The five listed
            // types skip this.
            if (type != DialogImageType.INFO_45 && type != DialogImageType.LARGE_62
                    && type != DialogImageType.LARGE_77 && type != DialogImageType.ATTACK
                    && type != DialogImageType.LARGE_40) {
                interceptorBackground.setOnClickListener(null);
            }

            closeDialog = interceptor.findViewById(R.id.interceptorClose);
            if (closeDialog != null) {
                // Negative top and right margins push the close button out past the frame corner
                // by four times the phGems right metric, for example 40 px when that metric is 10.
                int offset = GameEngineController.getDisplayMetrics().getMetrics("phGems").right * 4;
                ViewGroup.MarginLayoutParams closeBtnLayout = (ViewGroup.MarginLayoutParams) closeDialog.getLayoutParams();
                closeBtnLayout.setMargins(0, -offset, -offset, 0);
                closeDialog.setOnClickListener(v -> dismiss());
            }

            if (type.equals(DialogImageType.ROBBERS) || type.equals(DialogImageType.PIRATES)) {
                infoButton = interceptor.findViewById(R.id.infoButton);
                // Stays hidden until setInfoButtonListener makes it visible.
                infoButton.setVisibility(View.GONE);
                Glide.with(BaseDialog.this)
                        .load(R.drawable.btn_info_menu)
                        .into(infoButton);
                infoButton.getLayoutParams().width = GameEngineController.getDisplayMetrics().getMetrics("btInfo").width;
                infoButton.getLayoutParams().height = GameEngineController.getDisplayMetrics().getMetrics("btInfo").height;
                float offset = GameEngineController.getDisplayMetrics().getMetrics("btInfo").top;
                // Both values scale with the btInfo top metric: for a top of 200, the right
                // padding is 3 px and the top margin is 36 px.
                infoButton.setPadding(0,0, (int) (offset * 0.015),0);
                RelativeLayout.LayoutParams infoBtnLayout = (RelativeLayout.LayoutParams) infoButton.getLayoutParams();
                infoBtnLayout.setMargins(0, (int) (offset * 0.18), 0, 0);
            }

            ViewGroup layout = interceptor.findViewById(R.id.interceptorContent);
            backgroundView = interceptor.findViewById(R.id.backgroundView);
            // Inflated with the content container as parent so its layout params fit that
            // container, then attached explicitly.
            View content = inflater.inflate(resId, layout, false);
            layout.addView(content);

            // With a figure, the background is stretched by 11% horizontally and the figure is
            // pulled left by screenHeight/80, which is 13 px on a 1080 px screen.
            if (secondAnchorPersonageId != 0) {
                interceptorBackground.setScaleX(1.110f);
                ImageView image = interceptor.findViewById(R.id.interceptorPeople);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
                params.setMarginStart(-(DisplayMetricsHelper.getScreenHeight()/80));
                image.setImageResource(secondAnchorPersonageId);
                // As with the background, the null listeners make the figure and button area
                // consume taps.
                image.setOnClickListener(null);
                interceptor.findViewById(R.id.interceptorButton).setOnClickListener(null);

                ViewGroup.MarginLayoutParams marginLayoutParams =
                        (ViewGroup.MarginLayoutParams) interceptor.findViewById(R.id.interceptorButton).getLayoutParams();
                // The type's side insets are scaled down for the button area: a left inset of 140
                // becomes 100.
                marginLayoutParams.setMargins((int)(type.getLeft()/1.4), 0,
                        (int)(type.getRight()/1.4), type.getBottom());

                if(type == DialogImageType.INFO_45) {
                    // INFO_45 collapses the button area to zero height, so that dialog shows no
                    // buttons.
                    interceptor.findViewById(R.id.interceptorButton).getLayoutParams().height = 0;
                } else if(type == DialogImageType.LARGE_40) {
                    // For LARGE_40 the buttons come from the frame, not from the content layout.
                    interceptor.findViewById(R.id.interceptorDivider).setVisibility(View.VISIBLE);
                    noButton = interceptor.findViewById(R.id.noButton);
                    yesButton = interceptor.findViewById(R.id.yesButton);
                }

                // These are fractions of the screen height, set per figure: the content's left
                // margin and the figure's height. For bg_military on a 1080 px screen, the figure
                // is 351 px tall and the content starts 212 px from the left.
                double contentLeft;
                double height;
                switch(secondAnchorPersonageId) {
                    case R.drawable.bg_diplomat:
                        contentLeft = 0.179;
                        height =0.3;
                        break;
                    case R.drawable.bg_military:
                        contentLeft = 0.197;
                        height =0.325;
                        break;
                    case R.drawable.bg_missionary:
                        contentLeft = 0.225;
                        height =0.251;
                        break;
                    case R.drawable.bg_trade:
                        contentLeft = 0.23;
                        height =0.3;
                        break;
                    // Any other figure gets a left offset of 0.208 and a height of 0.252 of the
                    // screen height.
                    default:
                        contentLeft = 0.208;
                        height =0.252;
                        break;
                }

                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.height = (int) (height * DisplayMetricsHelper.getScreenHeight());

                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                mlp.setMargins((int) (contentLeft * DisplayMetricsHelper.getScreenHeight()),
                        type.getTop(), 0, 0);
            } else {
                // Without a figure the buttons come from the content layout, and the content gets
                // the type's four insets unchanged.
                noButton = content.findViewById(R.id.noButton);
                yesButton = content.findViewById(R.id.yesButton);
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                mlp.setMargins(type.getLeft(), type.getTop(),
                        type.getRight(), type.getBottom());
            }

            if (noButton != null) {
                // The no button closes the dialog by default; a subclass can replace this listener
                // after the build.
                noButton.setOnClickListener(v -> dismiss());
            }
        }
        return interceptor;
    }

    /**
     * Uses the cancel string for the no button. Both button fields must have been found during the
     * build, or this throws.
     */
    protected void setTextButton(int yesBtn) {
        setTextButton(R.string.cancel, yesBtn);
    }

    protected void setTextButton(int noBtn, int yesBtn) {
        noButton.setText(noBtn);
        yesButton.setText(yesBtn);
    }

    public void setInfoButtonListener(OnOneClickListener onClickListener) {
        // Does nothing unless the dialog was built with the ROBBERS or PIRATES type.
        if(infoButton == null) {
            return;
        }
        infoButton.setVisibility(View.VISIBLE);
        infoButton.setOnClickListener(onClickListener);
    }

    protected void setInputMethodManager(final View v, int layout) {
        // Tapping the view with the given id hides the soft keyboard for v's window, if the input
        // manager is active.
        v.findViewById(layout).setOnClickListener(v1 -> {
            InputMethodManager inputManager = (InputMethodManager) GameEngineController.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //remove title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside do not close the dialog; BaseInfoDialog turns this back on.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // commit() throws IllegalStateException once the host state is saved; the exception is
            // caught and logged, and the dialog is not shown.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException exception) {
            KievanLog.error("BaseDialog show() internal exception: " + exception);
        }
    }

    @Override
    public void dismiss() {
        // isResumed() is false during onStart and after onPause, and those calls take the
        // state-loss branch, which avoids the exception super.dismiss() can throw there.
        if (this.isResumed()) {
            //if in correct state, dismiss fragment, default super behaviour
            super.dismiss();
        } else {
            //otherwise dismiss allowing state loss
            this.dismissAllowingStateLoss();
            KievanLog.error("BaseDialog dismiss() in illegal state, cancel");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With no Dialog, showsDialog is cleared before super runs, so the fragment is handled as
        // a plain fragment rather than a dialog.
        if (getDialog() == null)
            setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        UpdatesListener.remove(this);
    }

    /**
     * super is not called, so no state is saved for this fragment or its dialog.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
