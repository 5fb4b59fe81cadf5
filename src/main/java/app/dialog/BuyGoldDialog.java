/*
 * Shows a full-screen dialog, built from dailog_course_buy, that displays owned and needed gold
 * with left, right and close controls. initView binds the views and registers an
 * AnimateOnShowListener. The static accessors expose container, animationType and the private
 * playAnimation to such helpers. Callers chain setters that return this, then show the dialog. A
 * null listener given to any of the three controls falls back to defaultClickListener, which
 * dismisses the dialog. onCreate widens the window to the full screen and, from KitKat on, makes
 * the status bar translucent.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.animation.AnimationType;
import app.animation.Animator2;

/**
 * 课程购买时显示金币的Dialog
 */
public class BuyGoldDialog extends Dialog implements DialogInterface {
    /**
     * Set to this in initView; BuyGoldDismissListener dismisses through it.
     */
    public Dialog dialog;
    public Context context;
    public TextView haveGoldText;
    public TextView needGoldText;
    public View contentView;
    public LinearLayout clickArea;
    public LinearLayout container;
    public ImageView closeButton;
    public Button leftButton;
    public Button rightButton;

    public static int defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Stays null until setAnimationType or assignAnimationType stores a type.
     */
    public AnimationType animationType = null;
    /**
     * The value -1 means playAnimation passes no delay; any other value is used as its absolute
     * value.
     */
    public int animationDelay = -1;
    /**
     * Written by both setOutsideTouchCancelable and setCancelableDialog, so it reflects the last
     * of the two calls.
     */
    public boolean cancelable = false;

    public BuyGoldDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    public BuyGoldDialog(Context context) {
        // Unlike Dialog's own one-argument constructor, this one applies the dialog_untran theme.
        super(context, R.style.dialog_untran);
        initView(context);
    }

    /**
     * 按返回键时不做任何处理
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 只有在显示时才dismiss
     */
    @Override
    public void dismiss() {
        // Dismisses only while showing, so a second tap on a dismissing control does nothing.
        if (this.isShowing()) {
            super.dismiss();
        }
    }

    /**
     * 初始化控件
     */
    private void initView(Context context) {
        this.dialog = this;
        this.context = context;
        // Inflated without a parent, then attached by setContentView below.
        contentView = View.inflate(context, R.layout.dailog_course_buy, null);
        container = (LinearLayout) contentView.findViewById(R.id.ll_dlg);
        clickArea = (LinearLayout) contentView.findViewById(R.id.rl_dlg);
        haveGoldText = (TextView) contentView.findViewById(R.id.tv_have_gold);
        needGoldText = (TextView) contentView.findViewById(R.id.tv_need_gold);
        leftButton = (Button) contentView.findViewById(R.id.bt_left);
        rightButton = (Button) contentView.findViewById(R.id.bt_right);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);

        setContentView(contentView);
        // Registered once, so the listener fires on every show of this dialog.
        setOnShowListener(new AnimateOnShowListener(this));
    }

    /**
     * Hides the view for a null value and shows it for any other value, including an empty string.
     */
    private void setVisibilityByValue(View view, Object value) {
        if (value == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * View.OnClickListener,点击没什么用,只是为了dismiss
     */
    public View.OnClickListener defaultClickListener = new BuyGoldDismissListener(this);

    public BuyGoldDialog setAnimationType(AnimationType type) {
        animationType = type;
        return this;
    }

    public BuyGoldDialog setAnimationDelay(int delay) {
        // Only -1 means no delay; -200 is turned into a 200 delay by Math.abs in playAnimation.
        animationDelay = delay;
        return this;
    }

    /**
     * true表示点击Dialog以外区域时取消Dialog
     *
     * @param cancelable
     * @return
     */
    public BuyGoldDialog setOutsideTouchCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCanceledOnTouchOutside(this.cancelable);
        return this;
    }

    /**
     * 设置Dialog是否可取消
     *
     * @param cancelable
     * @return
     */
    public BuyGoldDialog setCancelableDialog(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCancelable(this.cancelable);
        return this;
    }

    public BuyGoldDialog setCloseClickListener(View.OnClickListener listener) {
        // Null falls back to defaultClickListener, so the close icon still dismisses the dialog.
        if (listener == null) listener = defaultClickListener;
        closeButton.setOnClickListener(listener);
        return this;
    }

    public BuyGoldDialog setLeftClickListener(View.OnClickListener listener) {
        if (listener == null) listener = defaultClickListener;
        leftButton.setOnClickListener(listener);
        return this;
    }

    public BuyGoldDialog setRightClickListener(View.OnClickListener listener) {
        if (listener == null) listener = defaultClickListener;
        rightButton.setOnClickListener(listener);
        return this;
    }


    /**
     * Changes only the left button's label; the right button keeps its layout text.
     */
    public BuyGoldDialog setLeftText(CharSequence title) {
        leftButton.setText(title);
        return this;
    }

    public BuyGoldDialog setNeedGoldText(CharSequence message) {
        needGoldText.setText(message);
        return this;
    }

    public BuyGoldDialog setHaveGoldText(CharSequence message) {
        haveGoldText.setText(message);
        return this;
    }

    public BuyGoldDialog setClickAreaEnabled(boolean enabled) {
        // When enabled, taps on clickArea dismiss the dialog; when disabled, its listener is
        // removed.
        if (enabled) {
            clickArea.setOnClickListener(defaultClickListener);
        } else {
            clickArea.setOnClickListener(null);
        }
        return this;
    }

    public static volatile BuyGoldDialog instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Matching the parent in both directions makes the window cover the whole screen.
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);

        // FLAG_TRANSLUCENT_STATUS exists from API 19. Passing it as both value and mask sets only
        // that bit and leaves the other window flags as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialogWindow.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Static accessors that expose fields and playAnimation to listener classes outside the
     * dialog.
     */
    public static LinearLayout getContainer(BuyGoldDialog dialog) {
        return dialog.container;
    }

    public static AnimationType getAnimationType(BuyGoldDialog dialog) {
        return dialog.animationType;
    }

    public static AnimationType assignAnimationType(BuyGoldDialog dialog, AnimationType animationType) {
        dialog.animationType = animationType;
        return animationType;
    }

    public static void playAnimationOf(BuyGoldDialog dialog, AnimationType animationType) {
        dialog.playAnimation(animationType);
    }

    /**
     * 在点击区域上播放指定的动画
     */
    private void playAnimation(AnimationType type) {
        Animator2 anim = type.getAnimator();
        // The delay is applied only when animationDelay differs from -1; otherwise the animator
        // keeps its own delay.
        if (animationDelay != -1) {
            anim.setDelay(Math.abs(animationDelay));
        }
        // The animation runs on clickArea rather than on container.
        anim.start(clickArea);
    }

}
