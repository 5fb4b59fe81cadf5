/*
 * Builds a full-screen dialog with a title, a message, name and info input fields and two buttons,
 * all configured through chained setters that each return the dialog. Construction inflates the
 * layout and installs an on-show hook. That hook makes the root layout visible and plays an
 * entrance animation on the click area, using SlideCenter when no type was chosen. Null button
 * listeners and the click-to-dismiss area fall back to a shared listener that closes the dialog.
 * The back key is ignored, and getName and getInfo return the trimmed field text.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.animation.Animator2;
import app.animation.AnimationType;

/**
 * 带姓名和信息输入框的对话框
 */
public class ApplyTeacherDialog2 extends Dialog implements DialogInterface {
    /**
     * Last screen orientation seen by getInstance; starts at 1 and is overwritten whenever the
     * current configuration reports a different value.
     */
    public static int orientation = 1;
    public TextView titleView;
    public TextView messageView;
    public Button leftButton;
    public Button rightButton;
    public LinearLayout rootLayout;
    public LinearLayout clickArea;
    public LinearLayout editTextLayout;

    public EditText nameEdit;
    public EditText infoEdit;
    public static volatile ApplyTeacherDialog2 instance;
    public Context context;
    public View contentView;
    /**
     * Points at this same dialog once initView runs; the default click listener reads it to decide
     * what to close.
     */
    public Dialog dialog;
    public AnimationType animationType = null;
    /**
     * Animation duration override: -1 keeps the animator's own duration, and any other value is
     * applied as its absolute value, so -300 and 300 both give 300.
     */
    public int animationOffset = -1;
    public boolean dismissable = false;

    /**
     * Field initializers run before the constructor body calls initView, so this listener already
     * exists when the setters fall back to it for both buttons and the click area.
     */
    public View.OnClickListener defaultClickListener = new ApplyTeacherClickListener2(this);

    public ApplyTeacherDialog2(Context context) {
        super(context);
        initView(context);
    }

    public ApplyTeacherDialog2(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    /**
     * 每次都新建对话框,屏幕方向变化时先清掉旧实例
     *
     * @param context
     * @return
     */
    public static ApplyTeacherDialog2 getInstance(Context context) {
        // Each call creates and returns a new dialog with the dialog_untran style; a changed
        // orientation only updates the stored orientation and clears the static reference before
        // it is replaced.
        int req = context.getResources().getConfiguration().orientation;
        if (orientation != req) {
            orientation = req;
            instance = null;
        }
        synchronized (ApplyTeacherDialog2.class) {
            instance = new ApplyTeacherDialog2(context, R.style.dialog_untran);
        }
        return instance;
    }

    /**
     * Must run before any setter, because every setter writes to views looked up here; the title
     * starts hidden and only setTitleText shows it.
     */
    private void initView(Context context) {
        dialog = this;
        this.context = context;
        contentView = View.inflate(context, R.layout.dialog_apply_teacher, null);
        rootLayout = (LinearLayout) contentView.findViewById(R.id.ll_dlg);
        clickArea = (LinearLayout) contentView.findViewById(R.id.rl_dlg);
        editTextLayout = (LinearLayout) contentView.findViewById(R.id.ll_bottom_edittext);
        nameEdit = (EditText) contentView.findViewById(R.id.et_name);
        infoEdit = (EditText) contentView.findViewById(R.id.et_info);

        leftButton = (Button) contentView.findViewById(R.id.bt_left);
        rightButton = (Button) contentView.findViewById(R.id.bt_right);

        titleView = (TextView) contentView.findViewById(R.id.tv_dlg_title);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        titleView.setVisibility(View.GONE);
        setContentView(contentView);
        setOnShowListener(new OnShowListener() {
            public void onShow(DialogInterface dialog) {
                rootLayout.setVisibility(View.VISIBLE);
                // Checked on every show, so a type set with setAnimationType before show is kept
                // and only a missing one becomes SlideCenter.
                if (getAnimationType(ApplyTeacherDialog2.this) == null)
                    bindAnimationType(ApplyTeacherDialog2.this, AnimationType.SlideCenter);
                applyAnimation(ApplyTeacherDialog2.this, getAnimationType(ApplyTeacherDialog2.this));
            }
        });
    }

    public static AnimationType getAnimationType(ApplyTeacherDialog2 dialog) {
        return dialog.animationType;
    }

    public ApplyTeacherDialog2 setTitleText(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public ApplyTeacherDialog2 setMessageText(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * 展示 姓名无输入框
     * 展示 邮箱文字提示框
     */
    public ApplyTeacherDialog2 showEmailHint() {
        editTextLayout.setVisibility(View.GONE);
        nameEdit.setHint(context.getResources().getString(R.string.hint_email_address));
        return this;
    }

    /**
     * 展示 姓名编辑框
     * 注意 参数 传入字符则显示文字 传入空则显示提示内容
     */
    public ApplyTeacherDialog2 setNameText(String name) {
        editTextLayout.setVisibility(View.VISIBLE);
        // A null name leaves any earlier text untouched and only sets the real-name hint; a
        // non-null name, even an empty one, replaces the text.
        if (name != null)
            nameEdit.setText(name);
        else
            nameEdit.setHint(context.getResources().getString(R.string.hint_your_realname));

        return this;
    }

    public ApplyTeacherDialog2 setLeftClickListener(View.OnClickListener listener) {
        // Passing null installs the default listener, so the button closes the dialog on click;
        // the right button follows the same rule.
        if (listener == null)
            listener = defaultClickListener;
        leftButton.setOnClickListener(listener);
        return this;
    }

    public ApplyTeacherDialog2 setRightClickListener(View.OnClickListener listener) {
        if (listener == null)
            listener = defaultClickListener;
        rightButton.setOnClickListener(listener);
        return this;
    }

    public ApplyTeacherDialog2 setClickToDismiss(boolean clickDismiss) {
        // With false, any listener installed earlier on the click area is removed.
        if (clickDismiss)
            clickArea.setOnClickListener(defaultClickListener);
        else
            clickArea.setOnClickListener(null);
        return this;
    }

    public static void applyAnimation(ApplyTeacherDialog2 dialog, AnimationType animationType) {
        dialog.runAnimation(animationType);
    }

    public static AnimationType bindAnimationType(ApplyTeacherDialog2 dialog, AnimationType animationType) {
        dialog.animationType = animationType;
        return animationType;
    }

    /**
     * Reached only through applyAnimation from the show hook; animationType must be non-null here,
     * which the hook ensures by binding SlideCenter first.
     */
    private void runAnimation(AnimationType animationType) {
        Animator2 animator = animationType.getAnimator();
        if (animationOffset != -1)
            animator.setDuration(Math.abs(animationOffset));
        animator.start(clickArea);
    }

    public ApplyTeacherDialog2 setAnimationOffset(int offset) {
        animationOffset = offset;
        return this;
    }


    public ApplyTeacherDialog2 setAnimationType(AnimationType type) {
        this.animationType = type;
        return this;
    }

    public ApplyTeacherDialog2 setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
        // onBackPressed is overridden to do nothing, so this flag does not make the back key close
        // the dialog.
        this.setCancelable(dismissable);
        return this;
    }

    public ApplyTeacherDialog2 setDismissOnTouchOutside(boolean dismissable) {
        this.dismissable = dismissable;
        this.setCanceledOnTouchOutside(dismissable);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 让对话框窗口铺满屏幕
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public String getName() {
        // Trimmed, so input made only of spaces returns an empty string.
        return nameEdit.getText().toString().trim();
    }

    public String getInfo() {
        return infoEdit.getText().toString().trim();
    }

    /**
     * Left empty, so the back key never closes this dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void dismiss() {
        // Guarded by isShowing, so repeated dismiss calls from the buttons or the click area are
        // harmless.
        if (this.isShowing())
            super.dismiss();
    }
}
