/*
 * Full-screen message dialog whose inner panel slides in when it is shown. init inflates the
 * layout, makes the message scrollable and registers SlideDialogShowListener. On show, that
 * listener makes the panel visible, defaults the slide type to Slidetop and calls applySlide. The
 * chainable setters set the message, color, slide type, duration and tap-to-close before show, and
 * the static accessors let the listener classes reach the fields.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.animation.Animator2;
import app.animation.AnimationType;

public class SlideDialog extends Dialog implements DialogInterface {

    public LinearLayout rlDlg;
    public LinearLayout llDlg;
    /**
     * Points back at this dialog so SlideDialogClickListener can dismiss it.
     */
    public Dialog dialogRef;
    public TextView messageView;

    public AnimationType slideType = null;
    public View contentView;
    /**
     * -1 means no custom duration; any other value is used as the slide duration.
     */
    public int slideDistance = -1;
    public Context context;
    public View.OnClickListener dismissListener = new SlideDialogClickListener(this);

    @Override
    public void dismiss() {
        if (isShowing())
            super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public SlideDialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        init(context);
    }

    public SlideDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @Override
    public void show() {
        if (!isShowing())
            super.show();
    }

    public static AnimationType assignSlideType(SlideDialog object, AnimationType slideType) {
        object.slideType = slideType;
        return slideType;
    }

    public static void applySlideType(SlideDialog object, AnimationType slideType) {
        object.applySlide(slideType);
    }

    public static LinearLayout getDlgLayout(SlideDialog object) {
        return object.llDlg;
    }

    /**
     * Left empty so the back key never closes the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    public static AnimationType getSlideType(SlideDialog object) {
        return object.slideType;
    }

    private void init(Context curContext) {
        dialogRef = this;
        this.context = curContext;
        contentView = View.inflate(context, R.layout.dlg_custom2, null);
        llDlg = (LinearLayout) contentView.findViewById(R.id.ll_dlg);
        rlDlg = (LinearLayout) contentView.findViewById(R.id.rl_dlg);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        // Long messages scroll inside the text view.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        setContentView(contentView);
        setOnShowListener(new SlideDialogShowListener(this));
    }

    public SlideDialog setMessageRes(int resId) {
        messageView.setText(resId);
        return this;
    }

    public SlideDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    private void applySlide(AnimationType slideType) {
        Animator2 slide = slideType.getAnimator();
        if (this.slideDistance != -1) {
            // The sign is dropped, so -300 and 300 both give a duration of 300.
            slide.setDuration(Math.abs(this.slideDistance));
        }
        slide.start(rlDlg);
    }

    public SlideDialog setMessageColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        messageView.setTextColor(Color.parseColor(color));
        return this;
    }

    /**
     * 设置点击 rl_dlg 区域时是否关闭弹窗
     */
    public SlideDialog setTouchDismissEnabled(boolean clickEnabled) {
        // Enabling attaches the shared dismiss listener to rlDlg; disabling clears it, so taps
        // there no longer close the dialog.
        if (clickEnabled)
            rlDlg.setOnClickListener(dismissListener);
        else
            rlDlg.setOnClickListener(null);
        return this;
    }

    public SlideDialog setSlideDistance(int distance) {
        this.slideDistance = distance;
        return this;
    }

    /**
     * The type is read when the dialog is shown, so it must be set before show to affect that
     * showing.
     */
    public SlideDialog setSlideType(AnimationType slideType) {
        this.slideType = slideType;
        return this;
    }

}
