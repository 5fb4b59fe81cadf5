/*
 * Shared overlay that dims the screen above and below a horizontal band and places a sheet at the
 * top of that band. show() finds or inflates the overlay, sizes the two shadows from the target's
 * position and height, and leaves it GONE. It also arranges for the fields to be cleared when that
 * activity is destroyed. showAnimated() then fades the overlay in, and hide() fades it out before
 * ItemGuideRemoveListener detaches it.
 */
package app.common.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

/**
 * Desc: 引导页工具类
 */

public class ItemGuideView {

	public ViewGroup rootView; // activity 的根布局
	public View guideView; // 引导图
	public View shadowBg1;
	public View shadowBg2;
	public ViewGroup sheetLayout; // 显示引导图的布局

	/**
	 * The static instance keeps the views of the last activity passed to show() until that activity is destroyed.
	 */
	public static ItemGuideView instance = new ItemGuideView();
	public int[] location = new int[2];

	/**
	 * True while the overlay is attached under the last root; false before show() or after the
	 * root is released.
	 */
	public boolean hasGuideView() {
		if (rootView == null) return false;
		return rootView.findViewById(R.id.item_view_shadow_bg1) != null;
	}

	/**
	 * Needs an earlier show() in a live activity; otherwise the fields are null and this throws.
	 * Both shadows and the sheet share one 300 ms fade from 0 to 1.
	 */
	public void showAnimated(){
		guideView.setVisibility(View.VISIBLE);
		guideView.bringToFront();
		// fade in the guide overlay
		ValueAnimator va = ValueAnimator.ofFloat(0.f, 1.f);
		va.setInterpolator(new DecelerateInterpolator());
		va.setDuration(300);
		va.addUpdateListener((ValueAnimator animation) -> {
			float value = (Float) animation.getAnimatedValue();
			shadowBg1.setAlpha(value);
			shadowBg2.setAlpha(value);
			sheetLayout.setAlpha(value);
		});
		va.start();
	}

	public static ItemGuideView getInstance() {
		return instance;
	}

	/**
	 * 在 location 处显示引导层（初始隐藏）
	 *
	 * @param activity page
	 * @param location 要获取的内容的位置
	 * @param width    视图的宽度
	 * @param height   视图的高度
	 */
	public void show(Activity activity, int[] location, int width, int height) {
		rootView = (ViewGroup) activity.findViewById(android.R.id.content);
		if (rootView.findViewById(R.id.fl_item_guide) == null) {
			guideView = LayoutInflater.from(activity).inflate(R.layout.item_guide_view_util, rootView, false);
			rootView.addView(guideView);

		} else {
			guideView = rootView.findViewById(R.id.fl_item_guide);
		}
		guideView.setVisibility(View.GONE);
		shadowBg1 = guideView.findViewById(R.id.item_view_shadow_bg1);
		shadowBg2 = guideView.findViewById(R.id.item_view_shadow_bg2);
		sheetLayout = (ViewGroup) guideView.findViewById(R.id.ll_sheet);
		FrameLayout.LayoutParams params =
				(FrameLayout.LayoutParams) sheetLayout.getLayoutParams();
		// 适配 statusbar 的影响
		int statusBarHeight = getStatusBarHeight(activity);
		// location is treated as including the status bar, so the bar's height is subtracted to
		// give offsets inside the content root.
		params.topMargin = location[1] - (statusBarHeight);
		params.leftMargin = location[0];
		sheetLayout.setLayoutParams(params);

		//适配不同两个阴影高度
		FrameLayout.LayoutParams params2 =
				(FrameLayout.LayoutParams) shadowBg1.getLayoutParams();
		// The top shadow ends where the band starts, and the bottom shadow starts at the band's
		// lower edge, leaving a gap exactly height tall. For example, y 400, a 60 px bar and
		// height 120 give a 340 px top shadow and a bottom shadow starting at 460.
		params2.height = location[1] -  statusBarHeight;
		shadowBg1.setLayoutParams(params2);

		FrameLayout.LayoutParams params3 =
				(FrameLayout.LayoutParams) shadowBg2.getLayoutParams();
		// Screen height lets the bottom shadow reach past the root's bottom from any non-negative
		// start.
		params3.height = StudentApplication.getScreenHeight();
		params3.topMargin = location[1] -  statusBarHeight  + height;
		shadowBg2.setLayoutParams(params3);

		sheetLayout.setOnClickListener(new ItemGuideClickListener(this));
		// Each call registers another destroy callback for this activity.
		releaseOnDestroy(activity);

	}

	private void releaseOnDestroy(final Activity activity) {
		// The root is captured now, so a later destroy clears only fields that still belong to
		// this activity, and not fields set by a later show() elsewhere.
		final ViewGroup root = rootView;
		activity.getApplication().registerActivityLifecycleCallbacks(new ActivityDestroyedCallback(activity) {
			@Override
			protected void onDestroyed() {
				if (rootView == root) {
					rootView = null;
					guideView = null;
					shadowBg1 = null;
					shadowBg2 = null;
					sheetLayout = null;
				}
			}
		});
	}

	public int getStatusBarHeight(Activity activity) {
		Rect rectangle = new Rect();
		Window window = activity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
		return rectangle.top;
	}

	public void hide() {
		// Before show() or after the activity's release the fields are null, so hide does nothing.
		if (shadowBg1 == null || sheetLayout == null) {
			return;
		}
		// fade out the guide overlay, then remove it
		ValueAnimator va = ValueAnimator.ofFloat(1.f, 0.0f);
		va.setInterpolator(new DecelerateInterpolator());
		va.setDuration(300);
		va.addUpdateListener((ValueAnimator animation) -> {
			float value = (Float) animation.getAnimatedValue();
			shadowBg1.setAlpha(value);
			shadowBg2.setAlpha(value);
			sheetLayout.setAlpha(value);
		});
		va.start();
		va.addListener(new ItemGuideRemoveListener(this));
	}
}
