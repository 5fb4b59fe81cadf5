/*
 * Shows a full-screen dialog, built from dialog_apply_teacher, with name and info fields and two
 * buttons. The constructor inflates and binds every view, then registers an
 * ApplyTeacherShowListener. When the dialog is shown, that listener makes container visible, falls
 * back to SlideCenter when no animationType was set, and goes through the static accessors into
 * playAnimation on clickArea. Callers chain the setters, which return this, before showing the
 * dialog. A button left without a listener, and clickArea when enabled, uses defaultClickListener,
 * which dismisses the dialog. getNameText and getInfoText read the trimmed field contents.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.animation.AnimationType;
import app.animation.Animator2;

/**
 * 申请老师的Dialog
 */
public class ApplyTeacherDialog extends Dialog implements DialogInterface {
	/**
	 * Always this dialog, set in initView. The click listener dismisses through this field.
	 */
	public Dialog dialog;
	public Context context;
    public View contentView;
	public LinearLayout clickArea;
	public LinearLayout container;
	public TextView messageText;
	public TextView titleText;
	public EditText nameEdit;
	public EditText infoEdit;
	public LinearLayout emailLayout;
	public Button leftButton;
	public Button rightButton;

	/**
	 * 上次创建实例时的屏幕方向
	 */
	public static int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * Holds the latest dialog built by getInstance, which replaces it on every call.
     */
    public static volatile ApplyTeacherDialog instance;

	/**
	 * A null value makes the show listener store and play SlideCenter.
	 */
	public AnimationType animationType = null;
	/**
	 * The value -1 means no delay is passed to the animator; any other value is used as its
	 * absolute value.
	 */
	public int animationDelay = -1;
	/**
	 * Shared by setOutsideTouchCancelable and setCancelableDialog, so it holds whichever of the
	 * two was called last.
	 */
	public boolean cancelable = false;

	public ApplyTeacherDialog(Context context, int theme) {
		super(context, theme);
		initView(context);
	}

	/**
	 * Uses the platform default dialog theme, whereas getInstance passes dialog_untran.
	 */
	public ApplyTeacherDialog(Context context) {
		super(context);
		initView(context);
	}

	/*
	 * 按返回键时不做任何处理
	 */
    @Override
	public void onBackPressed() {
	}

	/**
	 * 只有在显示时才dismiss
	 */
	@Override
	public void dismiss(){
		// Skips the call when the dialog is not showing, so repeated taps on dismissing controls
		// do nothing after the first.
		if (this.isShowing()){
			super.dismiss();
		}
	}

	/**
	 * 初始化控件
	 *
	 * @param context
	 */
	private void initView(Context context) {
		this.dialog = this;
		this.context = context;
		// Inflated without a parent; setContentView below attaches it to the dialog window.
		contentView = View.inflate(context, R.layout.dialog_apply_teacher, null);
		container = (LinearLayout) contentView.findViewById(R.id.ll_dlg);
		clickArea = (LinearLayout) contentView.findViewById(R.id.rl_dlg);
        emailLayout = (LinearLayout) contentView.findViewById(R.id.ll_bottom_edittext);
		nameEdit = (EditText) contentView.findViewById(R.id.et_name);
		infoEdit = (EditText) contentView.findViewById(R.id.et_info);
		leftButton = (Button) contentView.findViewById(R.id.bt_left);
		rightButton = (Button) contentView.findViewById(R.id.bt_right);
		titleText = (TextView) contentView.findViewById(R.id.tv_dlg_title);
		messageText = (TextView) contentView.findViewById(R.id.tv_message);
		// The title stays hidden until setTitleText makes it visible.
		titleText.setVisibility(View.GONE);
		setContentView(contentView);
		// Registered once here, so the container reveal and entry animation repeat on every show.
		this.setOnShowListener(new ApplyTeacherShowListener(this));
	}

	/**
	 * 屏幕方向变化时清除旧实例,每次都创建新的Dialog
	 */
	public static ApplyTeacherDialog getInstance(Context context) {
		int currentDeviceOrientation = context.getResources().getConfiguration().orientation;
		if (orientation != currentDeviceOrientation) {
			orientation = currentDeviceOrientation;
			instance = null;
		}
		    // A new dialog is built on every call, whether or not the orientation changed, so
		    // callers never get an earlier instance back.
		    synchronized (ApplyTeacherDialog.class) {
                    instance = new ApplyTeacherDialog(context, R.style.dialog_untran);
            }
		return instance;
	}

	public ApplyTeacherDialog setAnimationType(AnimationType type) {
		animationType = type;
		return this;
	}

	public ApplyTeacherDialog setAnimationDelay(int delay) {
		// Negative values are made positive in playAnimation, so -300 becomes a 300 delay; only -1
		// means no delay.
		animationDelay = delay;
		return this;
	}

	/**
	 * true表示点击Dialog以外区域时取消Dialog
	 * @param cancelable
	 * @return
	 */
	public ApplyTeacherDialog setOutsideTouchCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		this.setCanceledOnTouchOutside(this.cancelable);
		return this;
	}

	/**
	 * 设置Dialog是否可取消
	 * @param cancelable
	 * @return
	 */
	public ApplyTeacherDialog setCancelableDialog(boolean cancelable) {
		this.cancelable = cancelable;
		this.setCancelable(this.cancelable);
		return this;
	}

	public ApplyTeacherDialog useEmailHint() {
		// Hides emailLayout and sets the email hint on nameEdit. A later setNameText makes
		// emailLayout visible again.
		emailLayout.setVisibility(View.GONE);
		nameEdit.setHint(context.getResources().getString(R.string.hint_email_address));
		return this;
	}

	public ApplyTeacherDialog setLeftClickListener(View.OnClickListener listener) {
		// A null listener falls back to defaultClickListener, so the button still dismisses the
		// dialog.
		if (listener == null) listener = defaultClickListener;
		leftButton.setOnClickListener(listener);
		return this;
	}

	public ApplyTeacherDialog setRightClickListener(View.OnClickListener listener) {
		if (listener == null) listener = defaultClickListener;
		rightButton.setOnClickListener(listener);
		return this;
	}

	public ApplyTeacherDialog setTitleText(String title) {
		// Also makes the title visible, undoing the GONE set in initView.
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(title);
		return this;
	}

	public ApplyTeacherDialog setNameText(String message) {
		// Shows emailLayout. A non-null message fills nameEdit, while null leaves the existing
		// text and sets the real-name hint.
		emailLayout.setVisibility(View.VISIBLE);
		if (message != null) {
			nameEdit.setText(message);
		} else {
			nameEdit.setHint(context.getResources().getString(R.string.hint_your_realname));
		}
		return this;
	}

	public ApplyTeacherDialog setMessage(String message) {
		messageText.setText(message);
		return this;
	}

	public String getNameText() {
		// Trimmed, so a field holding only spaces returns an empty string.
		return nameEdit.getText().toString().trim();
	}

	public String getInfoText() {
		return infoEdit.getText().toString().trim();
	}

	public ApplyTeacherDialog setClickAreaEnabled(boolean enabled) {
		// When enabled, taps on clickArea dismiss the dialog; when disabled, any listener on
		// clickArea is removed.
		if (enabled) {
			clickArea.setOnClickListener(defaultClickListener);
		} else {
			clickArea.setOnClickListener(null);
		}
		return this;
	}

	/**
	 * View.OnClickListener,点击没什么用,只是为了dismiss
	 */
	public View.OnClickListener defaultClickListener = new ApplyTeacherClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Matching the parent in both directions makes the dialog window fill the screen instead
		// of wrapping its content.
		p.height = ViewGroup.LayoutParams.MATCH_PARENT;
		p.width = ViewGroup.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(p);

	}

	/**
	 * The static accessors below give ApplyTeacherShowListener access to the fields and to the
	 * private playAnimation.
	 */
	public static LinearLayout getContainer(ApplyTeacherDialog dialog) {
		return dialog.container;
	}

	public static AnimationType getAnimationType(ApplyTeacherDialog dialog) {
		return dialog.animationType;
	}

	public static AnimationType assignAnimationType(ApplyTeacherDialog dialog, AnimationType animationType) {
		dialog.animationType = animationType;
		return animationType;
	}

	public static void playAnimationOf(ApplyTeacherDialog dialog, AnimationType animationType) {
		dialog.playAnimation(animationType);
	}

	/**
	 * 在点击区域上播放指定的动画
	 *
	 * @param type
	 */
	private void playAnimation(AnimationType type) {
		Animator2 anim = type.getAnimator();
		// type.getAnimator supplies the Animator2. The delay is only applied when animationDelay
		// was changed from -1.
		if (animationDelay != -1) {
			anim.setDelay(Math.abs(animationDelay));
		}
		// The animation runs on clickArea, while the show listener only changes the visibility of
		// container.
		anim.start(clickArea);
	}

}
