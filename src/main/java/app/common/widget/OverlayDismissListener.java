/*
 * Runs when ReportGuide's animation ends. It removes the report view from the root view, but only
 * if the root still contains the item_view_shadow_bg1 view. Unlike GuideDismissListener, it
 * notifies no listener.
 */
package app.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.alvodex.stu.R;

public class OverlayDismissListener extends AnimatorListenerAdapter {
    public final ReportGuide overlay;

    public OverlayDismissListener(ReportGuide overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View shadowBg = ReportGuide.getRootView(overlay).findViewById(R.id.item_view_shadow_bg1);
        if (shadowBg != null)
            ReportGuide.getRootView(overlay).removeView(ReportGuide.getReportView(overlay));
    }
}
