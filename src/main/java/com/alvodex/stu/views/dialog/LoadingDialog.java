/*
 * Runs a loading overlay: a spinning image with an optional tip text on a translucent dialog. Each
 * constructor loads the rotate animation and runs a task given this dialog. setupView inflates the
 * layout, binds the views, turns off cancelling and starts the spin. show and dismiss become
 * no-ops when the dialog is already in the matching state, and they swallow exceptions. A separate
 * animator, chosen through AnimationType, can be run on the loading container with an optional
 * delay.
 */
package com.alvodex.stu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;

import app.animation.Animator2;
import app.animation.AnimationType;
import app.dialog.LoadingDismissTask;
import app.dialog.LoadingHideTask;
import app.dialog.LoadingDialogShowListener;

public class LoadingDialog extends Dialog implements DialogInterface {
    @BindView(R.id.loadView)
    public LinearLayout loadView;
    @BindView(R.id.iv_loading)
    public ImageView img;
    @BindView(R.id.tipTextView)
    public TextView tipTextView;

    /**
     * Held per dialog and reached through the static get/set helpers below.
     */
    public AnimationType animationHolder = null;

    public Context context;
    public Dialog dialog;
    public View contentView;
    public Animation rotateAnimation;

    /**
     * -1 means no delay. Any other value is passed through Math.abs, so -300 and 300 both give a
     * 300 ms delay.
     */
    public int animatorDelay = -1;
    public String tipText;
    /**
     * Written by both setOutsideTouchCancel and setCancelableFlag, so it holds whichever flag was
     * set last.
     */
    public boolean cancelOnTouch = false;

    public static int sLoadingType = 1;

    /**
     * Leaves tipText null, so setupView hides the tip view.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.dialog_tran);
        init(context);
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not showing does nothing. Any exception from the framework
        // dismiss is swallowed.
        if (LoadingDialog.this.isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status is applied only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void show() {
        // A repeated show returns early, so the spin animation is not restarted.
        if (isShowing()) {
            return;
        }
        try {
            super.show();
            // img and rotateAnimation are checked because show can run before setupView has bound
            // the views. Exceptions from show are swallowed.
            if (img != null && rotateAnimation != null) {
                img.startAnimation(rotateAnimation);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public LoadingDialog setOutsideTouchCancel(boolean flag) {
        cancelOnTouch = flag;
        setCanceledOnTouchOutside(flag);
        return this;
    }


    /**
     * Sets the self reference and context before the task runs, since the task receives this
     * dialog.
     */
    private void init(Context context) {
        this.dialog = this;
        this.context = context;
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        new LoadingDismissTask(LoadingDialog.this).run();
    }

    /**
     * setTip writes to tipTextView directly, so setupView must have bound the views before this is
     * called.
     */
    public void showWithTip(String tip){
        setTip(tip);
        this.show();
    }

    /**
     * The tip is only stored here and is applied to the view in setupView.
     */
    public LoadingDialog(Context context, String tip) {
        super(context, R.style.dialog_tran);
        initWithTip(context, tip);
    }

    private void initWithTip(Context context, String tip) {
        this.dialog = this;
        this.context = context;
        tipText = tip;
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        new LoadingHideTask(LoadingDialog.this).run();
    }

    /**
     * Must run before anything that touches loadView, img or tipTextView, because ButterKnife.bind
     * fills those fields.
     */
    public void setupView() {
        this.contentView = View.inflate(context, R.layout.inc_loading, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // The container and root get null listeners and are made non-clickable, so taps on the
        // overlay are not handled by these views.
        loadView.setOnClickListener(null);
        loadView.setClickable(false);
        // Both back-press cancel and outside-touch cancel are turned off, which leaves
        // cancelOnTouch false.
        setCancelableFlag(false);
        setOutsideTouchCancel(false);
        contentView.setOnClickListener(null);
        // Starts the spin at setup, and show starts it again once the dialog appears.
        img.startAnimation(rotateAnimation);
        if (!StringUtils.isEmpty(tipText)) {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(tipText);
        } else {
            tipTextView.setVisibility(View.GONE);
        }

        this.setOnShowListener(new LoadingDialogShowListener(this));
    }

    /**
     * Empty or null hides the tip view; any other text shows it.
     */
    public void setTip(String tip) {
        if (!StringUtils.isEmpty(tip)) {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(tip);
        } else {
            tipTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public LoadingDialog setCancelableFlag(boolean flag) {
        cancelOnTouch = flag;
        setCancelable(flag);
        return this;
    }

    public static AnimationType getAnimationHolder(LoadingDialog dialog) {
        return dialog.animationHolder;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static AnimationType setAnimationHolder(LoadingDialog dialog, AnimationType animationHolder) {
        dialog.animationHolder = animationHolder;
        return animationHolder;
    }

    public static void startAnimator(LoadingDialog dialog, AnimationType animationType) {
        dialog.runAnimator(animationType);
    }

    private void runAnimator(AnimationType animationType) {
        Animator2 animator = animationType.getAnimator();

        // With the default -1 the animator keeps its own delay.
        if (animatorDelay != -1) {
            animator.setDelay(Math.abs(animatorDelay));
        }

        animator.start(loadView);

    }
}
