/*
 * Shows a guide overlay on top of an activity's content view. showAt adds or reuses the inflated
 * guide, keeps it hidden and places the sheet at a given point; fadeIn then shows it with a 300 ms
 * alpha rise. A click on the sheet runs fadeOut, and when that fade ends GuideRemoveListener2
 * removes the guide. One shared instance keeps the root and views between these calls, so fadeIn
 * must follow showAt.
 */
package app.common.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.alvodex.stu.R;

/**
 * 文件描述 引导层的显示与淡入淡出
 */
public class GuideOverlay2 {

    public static GuideOverlay2 instance = new GuideOverlay2();
    public ViewGroup contentRoot;
    public View guideView;
    public View shadowView;
    public ViewGroup sheetLayout;
    public int[] location = new int[2];

    public static GuideOverlay2 getInstance() {
        return instance;
    }

    public boolean isShowing() {
        if (contentRoot == null) {
            return false;
        }
        // Showing means the shadow view is still attached under the content root, not that it is
        // visible, so a guide placed by showAt but not yet faded in counts as showing.
        return contentRoot.findViewById(R.id.item_view_shadow_bg1) != null;
    }

    public int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    public void showAt(Activity activity, int[] location) {
        contentRoot = (ViewGroup) activity.findViewById(android.R.id.content);
        // An existing guide under the content root is reused rather than inflated again, so
        // repeated calls do not stack copies.
        if (contentRoot.findViewById(R.id.fl_item_guide) == null) {
            guideView = LayoutInflater.from(activity).inflate(R.layout.main_guide_view_mall, contentRoot, false);
            contentRoot.addView(guideView);
        } else {
            guideView = contentRoot.findViewById(R.id.fl_item_guide);
        }
        guideView.setVisibility(View.GONE);
        shadowView = guideView.findViewById(R.id.item_view_shadow_bg1);
        sheetLayout = (ViewGroup) guideView.findViewById(R.id.ll_sheet);

        FrameLayout.LayoutParams sheetParams = (FrameLayout.LayoutParams) sheetLayout.getLayoutParams();
        int sbh = getStatusBarHeight(activity);
        // The visible-frame top is subtracted from y, so location {40, 300} with a frame top of 72
        // gives topMargin 228 and leftMargin 40; the shadow height below is also 228.
        sheetParams.topMargin = location[1] - sbh;
        sheetParams.leftMargin = location[0];
        sheetLayout.setLayoutParams(sheetParams);

        FrameLayout.LayoutParams shadownParams = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
        shadownParams.height = location[1] - sbh;
        shadowView.setLayoutParams(shadownParams);
        sheetLayout.setOnClickListener(new GuideDismissClickListener(this));
    }

    public static ViewGroup getContentRoot(GuideOverlay2 guide) {
        return guide.contentRoot;
    }

    public static View getGuideView(GuideOverlay2 guide) {
        return guide.guideView;
    }


    /**
     * Reads guideView, shadowView and sheetLayout without checks, so showAt must have run first.
     */
    public void fadeIn() {
        guideView.setVisibility(View.VISIBLE);
        guideView.bringToFront();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(valueAnimator -> {
            float alpha = (float) valueAnimator.getAnimatedValue();
            shadowView.setAlpha(alpha);
            sheetLayout.setAlpha(alpha);
        });
        animator.start();
    }

    public void fadeOut() {
        if (shadowView == null || sheetLayout == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(valueAnimator -> {
            float alpha = (float) valueAnimator.getAnimatedValue();
            shadowView.setAlpha(alpha);
            sheetLayout.setAlpha(alpha);
        });
        animator.start();
        // When this fade ends, GuideRemoveListener2 detaches the guide, and the next showAt
        // inflates a fresh one.
        animator.addListener(new GuideRemoveListener2(this));
    }
}
