/*
 * Shows a full-screen level-up dialog built from dialog_levelup. On each show, LevelUpShowListener
 * hides the level info, shows the flower area and plays the chosen animation type on it, with
 * SlideBottomForLevelUp as the default. playAnimation attaches a LevelUpAnimatorListener; when the
 * animator set ends, that listener swaps the flowers for the level info and fades it in.
 * setLevelInfo picks the badge image by matching the level name against string resources. Tapping
 * the level info dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.animation.AnimationType;
import app.animation.Animator2;

/**
 * 升级等级提示界面 dialog
 */
public class LevelUpDialog extends Dialog {
	/**
	 * Set to this in initView; LevelUpClickListener dismisses through it.
	 */
	public Dialog dialog;
	public Context context;
	public View contentView;
	public FrameLayout flowerContainer;
	public RelativeLayout levelInfoLayout;
	public ImageView levelImage;
	public TextView levelNumText;
	public TextView levelMessageText;

	public static int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public static volatile LevelUpDialog instance;

	/**
	 * Null until set; the show listener replaces null with SlideBottomForLevelUp before playing.
	 */
	public AnimationType animationType = null;
	public int animationDelay = -1;

	public LevelUpDialog(Context context, int theme) {
		super(context, theme);
		initView(context);
	}

	public LevelUpDialog(Context context) {
		// Applies the dialog_untran theme, unlike Dialog's own one-argument constructor.
		super(context, R.style.dialog_untran);
		initView(context);
	}

	/**
	 * Field initializers run before the constructor body, so this listener exists when initView
	 * wires it to levelInfoLayout.
	 */
	public View.OnClickListener defaultClickListener = new LevelUpClickListener(this);

	/**
	 * 只有在显示时才dismiss
	 */
	@Override
	public void dismiss() {
		// Dismisses only while showing, so a repeated tap is ignored.
		if (this.isShowing()) {
			super.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Matching the parent in both directions lets the window fill the screen.
		p.height = ViewGroup.LayoutParams.MATCH_PARENT;
		p.width = ViewGroup.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(p);
	}

	@Override
	public void show() {
		super.show();
	}

	/**
	 * Static accessors that let the show and animator listeners reach the views, animationType and
	 * the private playAnimation.
	 */
	public static RelativeLayout getLevelInfoLayout(LevelUpDialog dialog) {
		return dialog.levelInfoLayout;
	}

	public static FrameLayout getFlowerContainer(LevelUpDialog dialog) {
		return dialog.flowerContainer;
	}

	public static AnimationType getAnimationType(LevelUpDialog dialog) {
		return dialog.animationType;
	}

	public static AnimationType assignAnimationType(LevelUpDialog dialog, AnimationType animationType) {
		dialog.animationType = animationType;
		return animationType;
	}

	public static void playAnimationOf(LevelUpDialog dialog, AnimationType animationType) {
		dialog.playAnimation(animationType);
	}

	/**
	 * 初始化控件 dialog_levelup
	 *
	 * @param context
	 */
	private void initView(Context context) {
		this.dialog = this;
		this.context = context;
		// Inflated without a parent and attached below by setContentView.
		contentView = View.inflate(context, R.layout.dialog_levelup, null);
		flowerContainer = (FrameLayout) contentView.findViewById(R.id.frame_flower);
		levelInfoLayout = (RelativeLayout) contentView.findViewById(R.id.ray_level_info);
		levelImage = (ImageView) contentView.findViewById(R.id.iv_level);
		levelNumText = (TextView) contentView.findViewById(R.id.tv_level_num);
		levelMessageText = (TextView) contentView.findViewById(R.id.tv_level_message);
		//default setting
		levelInfoLayout.setOnClickListener(defaultClickListener);
		setContentView(contentView);
		// Runs on every show, so the flower sequence replays each time the dialog appears.
		this.setOnShowListener(new LevelUpShowListener(this));

	}

	public void setLevelInfo(String level, String levelNum, String message) {
		// level must not be null because equals is called on it. A level that matches none of the
		// six resource names leaves the current image unchanged.
		if(level.equals(getContext().getResources().getString(R.string.yaya))){
			levelImage.setImageResource(R.drawable.level_yaya);
		}else if(level.equals(getContext().getResources().getString(R.string.taotao))){
			levelImage.setImageResource(R.drawable.level_taotao);
		}else if(level.equals(getContext().getResources().getString(R.string.daren))){
			levelImage.setImageResource(R.drawable.level_daren);
		}else if(level.equals(getContext().getResources().getString(R.string.dashi))){
			levelImage.setImageResource(R.drawable.level_dashi);
		}else if(level.equals(getContext().getResources().getString(R.string.dashen))){
			levelImage.setImageResource(R.drawable.level_dashen);
		}else if(level.equals(getContext().getResources().getString(R.string.laowai))){
			levelImage.setImageResource(R.drawable.level_laowai);
		}
		// The number and message are shown as given, whether or not the level matched.
		levelNumText.setText(levelNum);
		levelMessageText.setText(message);
	}

	/**
	 * 在花朵区域播放动画,结束后显示等级信息
	 */
	private void playAnimation(AnimationType type) {
		Animator2 anim = type.getAnimator();
		// The start is always delayed by 1000, whatever animationDelay holds.
		anim.setDelay(1000);
		anim.start(flowerContainer);
		// A new end listener is added on every call, and it reveals the level info when the set
		// ends.
		anim.getAnimatorSet().addListener(new LevelUpAnimatorListener(this));
	}

}
