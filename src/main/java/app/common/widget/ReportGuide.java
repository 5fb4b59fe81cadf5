/*
 * show() finds or inflates the overlay and sizes the four shadows, the report panel and a hint
 * text from the target rectangle, leaving everything GONE. showReport() then fades it all in.
 * hide() fades it out and hands off to OverlayDismissListener. The panel and each shadow get their
 * own click handler bound to this instance.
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
import android.widget.TextView;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

/**
 * Singleton overlay that dims everything around one target rectangle with four shadow views and
 * fades in a report panel at the target. The static instance keeps the views of the last activity
 * passed to show() until that activity is destroyed.
 */
public class ReportGuide {

    public ViewGroup rootView;
    public View reportView;
    public View shadowBg1;
    public View shadowBg2;
    public View shadowBg3;
    public View shadowBg4;

    public ViewGroup reportLayout;

    public static ReportGuide instance = new ReportGuide();

    /**
     * Looks for the first shadow's id under the last root. True from the first show() until the
     * overlay is detached or the root is released.
     */
    public boolean hasGuideView() {
        if (rootView == null) return false;
        return rootView.findViewById(R.id.item_view_shadow_bg1) != null;
    }

    /**
     * Must follow show(), which fills the fields used here. Five views share one 300 ms
     * decelerating fade from 0 to 1.
     */
    public void showReport(){
        reportView.setVisibility(View.VISIBLE);
        reportView.bringToFront();
        // fade in the guide overlay
        ValueAnimator va = ValueAnimator.ofFloat(0.f, 1.f);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300);
        va.addUpdateListener((ValueAnimator animation) -> {
            float value = (Float) animation.getAnimatedValue();
            shadowBg1.setAlpha(value);
            shadowBg2.setAlpha(value);
            shadowBg3.setAlpha(value);
            shadowBg4.setAlpha(value);
            reportLayout.setAlpha(value);
        });
        va.start();
    }

    /**
     * Static accessors for a given guide's root and overlay views.
     */
    public static ViewGroup getRootView(ReportGuide guide) {
        return guide.rootView;
    }

    public static View getReportView(ReportGuide guide) {
        return guide.reportView;
    }

    public static ReportGuide getInstance() {
        return instance;
    }

    public void show(Activity activity, int[] location, int width, int height) {
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The destroy callback is registered only when the overlay is first inflated into a root.
        // Reusing an attached overlay adds no callback, so each root gets exactly one.
        if (rootView.findViewById(R.id.guide_learn_report_view) == null) {
            reportView = LayoutInflater.from(activity).inflate(R.layout.guide_learn_report_view, rootView, false);
            // Add the overlay layout
            rootView.addView(reportView);
            clearOnDestroy(activity, rootView);
        } else {
            reportView = rootView.findViewById(R.id.guide_learn_report_view);
        }
        // Stays hidden until showReport(), even if an earlier overlay was visible.
        reportView.setVisibility(View.GONE);

        shadowBg1 = reportView.findViewById(R.id.item_view_shadow_bg1);
        shadowBg2 = reportView.findViewById(R.id.item_view_shadow_bg2);
        shadowBg3 = reportView.findViewById(R.id.item_view_shadow_bg3);
        shadowBg4 = reportView.findViewById(R.id.item_view_shadow_bg4);
        reportLayout = (ViewGroup) reportView.findViewById(R.id.rl_learn_report_view);

        TextView textView = (TextView) reportView.findViewById(R.id.tv_text);

        FrameLayout.LayoutParams params1 =
                (FrameLayout.LayoutParams) reportLayout.getLayoutParams();
        int statusBarHeight = getStatusBarHeight(activity);
        // location is treated as including the status bar; subtracting the bar's height gives
        // offsets inside the content root. For example, y 300 with a 60 px bar gives 240.
        params1.topMargin = location[1] - statusBarHeight;
        params1.leftMargin = location[0];
        reportLayout.setLayoutParams(params1);

        FrameLayout.LayoutParams params2 =
                (FrameLayout.LayoutParams) shadowBg1.getLayoutParams();
        // With d as DensityU.dip2px(activity, 10f), the shadows leave a hole whose top is d below
        // the panel's top. For example, y 300, a 60 px bar and height 100 give a top shadow 240 +
        // d tall and a bottom shadow starting at 340 + d, so the hole is exactly height tall.
        params2.height = location[1] - statusBarHeight + DensityU.dip2px(activity, 10f);
        shadowBg1.setLayoutParams(params2);

        FrameLayout.LayoutParams params3 =
                (FrameLayout.LayoutParams) shadowBg2.getLayoutParams();
        // Screen height lets the bottom shadow reach past the root's bottom from any start.
        params3.height = StudentApplication.getScreenHeight();
        params3.topMargin = location[1] - statusBarHeight + height + DensityU.dip2px(activity, 10f);
        shadowBg2.setLayoutParams(params3);

        FrameLayout.LayoutParams params4 =
                (FrameLayout.LayoutParams) shadowBg3.getLayoutParams();
        params4.height = height;
        // The side shadows cover the hole's rows, using margins measured from the screen width.
        // For example, screen width 1080, x 50 and width 400 give a right margin of 1010 and a
        // left margin of 430, each 20 px inside a target edge.
        params4.rightMargin = StudentApplication.getScreenWidth() - location[0] - 20;
        params4.topMargin = location[1] - statusBarHeight + DensityU.dip2px(activity, 10f);
        shadowBg3.setLayoutParams(params4);

        FrameLayout.LayoutParams params5 =
                (FrameLayout.LayoutParams) shadowBg4.getLayoutParams();
        params5.height = height;
        params5.leftMargin = location[0] + width - 20;
        params5.topMargin = location[1] - statusBarHeight + DensityU.dip2px(activity, 10f);
        shadowBg4.setLayoutParams(params5);

        //textview一处
        FrameLayout.LayoutParams params6 =
                (FrameLayout.LayoutParams) textView.getLayoutParams();
        // The hint text sits 50 px below the target's bottom and 100 px right of its left edge.
        // For example, y 300, a 60 px bar, height 100 and x 50 give margins of 390 and 150.
        params6.topMargin = location[1] - statusBarHeight + height + 50;
        params6.leftMargin = location[0] + 100;
        textView.setLayoutParams(params6);

        // Each of the five views gets its own handler object bound to this guide.
        reportLayout.setOnClickListener(new OverlayClickHandlerA(this));
        shadowBg1.setOnClickListener(new OverlayClickHandlerB(this));
        shadowBg2.setOnClickListener(new OverlayClickHandlerC(this));
        shadowBg3.setOnClickListener(new OverlayClickHandlerD(this));
        shadowBg4.setOnClickListener(new OverlayClickHandlerE(this));

    }

    public int getStatusBarHeight(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the window's visible frame is used as the status bar height.
        return rectangle.top;
    }

    private void clearOnDestroy(final Activity activity, final ViewGroup root) {
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityDestroyedCallback(activity) {
            @Override
            protected void onDestroyed() {
                // Fields are cleared only while they still belong to the destroyed activity's
                // root, so a later show() in another activity is not undone.
                if (rootView == root) {
                    rootView = null;
                    reportView = null;
                    shadowBg1 = null;
                    shadowBg2 = null;
                    shadowBg3 = null;
                    shadowBg4 = null;
                    reportLayout = null;
                }
            }
        });
    }

    public void hide() {
        // Before show() or after release the fields are null, so hide does nothing.
        if (shadowBg1 == null || reportLayout == null) {
            return;
        }
        // fade out the guide overlay
        ValueAnimator va = ValueAnimator.ofFloat(1.f, 0.0f);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300);
        va.addUpdateListener((ValueAnimator animation) -> {
            float value = (Float) animation.getAnimatedValue();
            shadowBg1.setAlpha(value);
            shadowBg2.setAlpha(value);
            shadowBg3.setAlpha(value);
            shadowBg4.setAlpha(value);
            reportLayout.setAlpha(value);
        });
        va.start();

        va.addListener(new OverlayDismissListener(this));
    }
}
