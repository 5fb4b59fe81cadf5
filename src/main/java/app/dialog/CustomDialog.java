package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.animation.Animator2;
import app.animation.AnimationType;

/**
 * 标题, 内容和左右两个按钮的弹窗
 */
public class CustomDialog extends Dialog implements DialogInterface {
    public Context context;
    public LinearLayout contentLayout;
    public TextView titleView;
    public TextView messageView;
    public TextView subMessageView;
    public Button leftButton;
    public Button rightButton;
    public AnimationType animType = null;
    public int animOffset = -1;

    public CustomDialog(Context context) {
        super(context, R.style.dialog_single);
        this.context = context;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setPadding(0, pad, 0, pad);
        subMessageView = new TextView(context);
        subMessageView.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, -2, 1));
        contentLayout.addView(titleView);
        contentLayout.addView(messageView);
        contentLayout.addView(subMessageView);
        contentLayout.addView(buttons);
        setContentView(contentLayout);
        setLeftText(context.getString(R.string.cancel)).setRightText(context.getString(R.string.confirm));
        setLeftClickListener(null).setRightClickListener(null);
        // Each show replays the animation; with no type set the content slides in from the centre.
        setOnShowListener(d -> {
            Animator2 animator = (animType == null ? AnimationType.SlideCenter : animType).getAnimator();
            if (animOffset != -1) animator.setDuration(Math.abs(animOffset));
            animator.start(contentLayout);
        });
    }

    public CustomDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public CustomDialog setMessageRes(int resId) {
        return setMessage(context.getString(resId));
    }

    public CustomDialog setSubMessage(String subMessage) {
        subMessageView.setText(subMessage);
        subMessageView.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public CustomDialog setLeftText(String text) {
        leftButton.setText(text);
        return this;
    }

    public CustomDialog setRightText(String text) {
        rightButton.setText(text);
        return this;
    }

    /**
     * A null listener makes the button only close the dialog.
     */
    public CustomDialog setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener != null ? listener : v -> dismiss());
        return this;
    }

    public CustomDialog setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener != null ? listener : v -> dismiss());
        return this;
    }

    /**
     * When clickable, a tap on the content area closes the dialog.
     */
    public CustomDialog setContentClickable(boolean clickable) {
        contentLayout.setOnClickListener(clickable ? v -> dismiss() : null);
        return this;
    }

    public CustomDialog setTouchOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CustomDialog setCancelableFlag(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CustomDialog setAnimOffset(int offset) {
        animOffset = offset;
        return this;
    }

    public CustomDialog setAnimType(AnimationType type) {
        animType = type;
        return this;
    }

    public CustomDialog setActionListener(Runnable action) {
        setOnCancelListener(d -> action.run());
        return this;
    }
}
