/*
 * Shows a one-button message dialog whose title, message, colors and button are set through
 * chained setters that return the dialog. An on-show hook makes the button layout visible and
 * animates it, using SlideCenter when no type is set. The button falls back to a dismissing
 * listener. The layout's click-to-dismiss listener acts only when dismissOnTouchOutside is true.
 * show and dismiss are guarded by isShowing, and the back key is ignored.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.animation.Animator2;
import app.animation.AnimationType;

/**
 * 只有一个按钮的提示弹窗
 */
public class SingleButtonDialog extends Dialog implements DialogInterface {
    public static int defaultStyle = 1;
    public TextView titleView;
    public TextView messageView;
    public Button confirmButton;
    public LinearLayout buttonLayout;

    public static SingleButtonDialog instance;
    public Context context;
    public View contentView;
    /**
     * Set to this dialog in initView; defaultClickListener closes the dialog through this
     * reference.
     */
    public Dialog dialog;
    public AnimationType animationType = null;
    /**
     * -1 keeps the animator's duration; any other value is used as its absolute value, so -500
     * gives 500.
     */
    public int animationOffset = -1;
    /**
     * Written by both setDismissable and setDismissOnTouchOutside, so whichever is called last
     * decides whether layout clicks close the dialog.
     */
    public boolean dismissOnTouchOutside = false;

    public View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Read at click time, so changing the flag after setClickToDismiss still takes effect.
            if (dismissOnTouchOutside) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    };

    public SingleButtonDialog(Context context) {
        super(context, R.style.dialog_single);
        initView(context);
    }

    public SingleButtonDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    /**
     * Must run before the setters, which all write to views looked up here.
     */
    private void initView(Context context) {
        dialog = this;
        this.context = context;
        contentView = View.inflate(context, R.layout.dialog_custom_single_button, null);
        buttonLayout = (LinearLayout) contentView.findViewById(R.id.rl_dlg);
        messageView = (TextView) contentView.findViewById(R.id.tv_dlg_message);
        titleView = (TextView) contentView.findViewById(R.id.tv_dlg_title);
        confirmButton = (Button) contentView.findViewById(R.id.bt_single);
        setContentView(contentView);
        setOnShowListener(new OnShowListener() {
            public void onShow(DialogInterface dialog) {
                buttonLayout.setVisibility(View.VISIBLE);
                // A type chosen with setAnimationType before show is kept; only a missing one is
                // replaced by SlideCenter, which then stays bound for later shows.
                if (SingleButtonDialog.getAnimationType(SingleButtonDialog.this) == null)
                    bindAnimationType(SingleButtonDialog.this, AnimationType.SlideCenter);
                SingleButtonDialog.applyAnimation(SingleButtonDialog.this, SingleButtonDialog.getAnimationType(SingleButtonDialog.this));
            }
        });
    }

    public static AnimationType getAnimationType(SingleButtonDialog dialog) {
        return dialog.animationType;
    }

    public SingleButtonDialog setTitleText(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public SingleButtonDialog setMessageText(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public SingleButtonDialog setMessageColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException for anything it cannot parse.
        messageView.setTextColor(Color.parseColor(color));
        return this;
    }

    public SingleButtonDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public SingleButtonDialog setButtonText(CharSequence buttonName) {
        // Null falls back to the confirm string, and any call makes the button visible.
        if (buttonName == null) buttonName = context.getResources().getString(R.string.confirm);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(buttonName);
        return this;
    }

    public SingleButtonDialog setButtonClickListener(View.OnClickListener listener) {
        // A null listener installs one that always dismisses the dialog.
        if (listener == null) listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        confirmButton.setOnClickListener(listener);
        return this;
    }

    public SingleButtonDialog setClickToDismiss(boolean clickDismiss) {
        if (clickDismiss) {
            buttonLayout.setOnClickListener(defaultClickListener);
        } else {
            buttonLayout.setOnClickListener(null);
        }
        return this;
    }

    public static void applyAnimation(SingleButtonDialog dialog, AnimationType animationType) {
        dialog.runAnimation(animationType);
    }

    public static AnimationType bindAnimationType(SingleButtonDialog dialog, AnimationType animationType) {
        dialog.animationType = animationType;
        return animationType;
    }

    /**
     * animationType must be non-null; the show hook guarantees this by binding SlideCenter when
     * none is set.
     */
    private void runAnimation(AnimationType animationType) {
        Animator2 animator = animationType.getAnimator();
        if (animationOffset != -1) {
            animator.setDuration(Math.abs(animationOffset));
        }
        animator.start(buttonLayout);
    }

    public SingleButtonDialog setAnimationOffset(int offset) {
        animationOffset = offset;
        return this;
    }

    public SingleButtonDialog setAnimationType(AnimationType type) {
        this.animationType = type;
        return this;
    }

    public SingleButtonDialog setDismissable(boolean dismissable) {
        dismissOnTouchOutside = dismissable;
        setCancelable(dismissable);
        return this;
    }

    public SingleButtonDialog setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        setCanceledOnTouchOutside(dismissOnTouchOutside);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar translucency is applied only from API 19, where FLAG_TRANSLUCENT_STATUS is
        // available.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void show() {
        // Showing an already visible dialog is skipped, and exceptions from the platform show are
        // swallowed, which leaves the dialog hidden.
        if (!isShowing()) {
            try {
                super.show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void dismiss() {
        // Guarded, so dismissing a dialog that is not showing does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
