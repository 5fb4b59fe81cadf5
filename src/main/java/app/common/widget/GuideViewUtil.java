/*
 * Shared overlay that dims the activity and shows a sheet, with a label sized to a target, at a
 * given position. show() finds or inflates the overlay under the activity's content root and
 * positions it, but leaves it GONE. showAnimated() must follow to reveal it and fade it in. hide()
 * fades it out, and GuideRemoveListener then detaches it.
 */
package app.common.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

/**
 * Desc: 引导页工具类
 */

public class GuideViewUtil {
    public ViewGroup rootView; // activity 的根布局
    public View guideView; // 引导图
    public View shadowBg; // 阴影背景层
    public ViewGroup sheetLayout; // 显示引导图的布局

    /**
     * Single shared instance, so calls from different activities overwrite each other's fields.
     */
    public static GuideViewUtil instance = new GuideViewUtil();

    /**
     * True from show() until GuideRemoveListener detaches the overlay, even while the overlay is
     * GONE; false before any show().
     */
    public boolean hasGuideView() {
        if (rootView == null) return false;
        return rootView.findViewById(R.id.view_shadow_bg) != null;
    }

    /**
     * Called before show(), this throws, because guideView and the other fields are still null.
     * Alpha goes from 0 to 1 over 300 ms, fast at first.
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
            shadowBg.setAlpha(value);
            sheetLayout.setAlpha(value);
        });
        va.start();
    }

    public static GuideViewUtil getInstance() {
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
        // An overlay already under the root is reused, so repeated show() calls keep a single
        // overlay instead of stacking copies.
        if (rootView.findViewById(R.id.fl_hand_guide) == null) {
            guideView = LayoutInflater.from(activity).inflate(R.layout.guide_view_util, rootView, false);
            rootView.addView(guideView);

        } else {
            guideView = rootView.findViewById(R.id.fl_hand_guide);
        }
        // Stays hidden until showAnimated() is called, even if an earlier overlay was visible.
        guideView.setVisibility(View.GONE);
        shadowBg = guideView.findViewById(R.id.view_shadow_bg);
        sheetLayout = (ViewGroup) guideView.findViewById(R.id.ll_sheet);
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) sheetLayout.getLayoutParams();
        // 适配 statusbar 的影响
        int statusBarHeight = getStatusBarHeight(activity);
        // location is treated as including the status bar, so the bar's height is subtracted to
        // get an offset inside the content root. For example, y 300 with a 60 px bar gives a top
        // margin of 240.
        params.topMargin = location[1] - (statusBarHeight);
        params.leftMargin = location[0];
        sheetLayout.setLayoutParams(params);

        // 创建原本的内容的视图测试
        TextView textView = new TextView(activity);
        textView.setText("开始上课");
        textView.setTextColor(activity.getResources().getColor(R.color.shit_yellow_font));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                activity.getResources().getDimension(R.dimen.d18));
        textView.setBackgroundResource(R.drawable.right_radius_white_bg);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label takes exactly the width and height passed in, in pixels.
        layoutParam.width = width;
        layoutParam.height = height;
        textView.setLayoutParams(layoutParam);
        // Removing the previously tagged label stops a reused overlay from collecting one label
        // per show() call.
        View oldLabel = sheetLayout.findViewWithTag("guide_label");
        if (oldLabel != null) sheetLayout.removeView(oldLabel);
        textView.setTag("guide_label");
        // Index 0 puts the label before the sheet's other children.
        sheetLayout.addView(textView, 0);
        sheetLayout.setOnClickListener(new GuideClickListener(this));

    }

    public int getStatusBarHeight(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the window's visible frame is used as the status bar height.
        return rectangle.top;
    }

    public void hide() {
        // Before any show() there is nothing to fade, so the method simply returns.
        if (shadowBg == null || sheetLayout == null) {
            return;
        }
        // fade out the guide overlay, then remove it
        ValueAnimator va = ValueAnimator.ofFloat(1.f, 0.0f);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300);
        va.addUpdateListener((ValueAnimator animation) -> {
            float value = (Float) animation.getAnimatedValue();
            shadowBg.setAlpha(value);
            sheetLayout.setAlpha(value);
        });
        va.start();
        va.addListener(new GuideRemoveListener(this));
    }
}
