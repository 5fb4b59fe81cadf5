/*
 * Handles the end of GuideOverlay's fade-out. It removes the guide view from the root only while
 * the shadow view is still present there. It then calls the dismiss listener, if one is set,
 * whether or not a removal happened.
 */
package app.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.alvodex.stu.R;

public class GuideDismissListener extends AnimatorListenerAdapter {
    public final GuideOverlay guide;

    public GuideDismissListener(GuideOverlay guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View shadowBg = guide.root.findViewById(R.id.item_view_shadow_bg1);
        // This uses the same presence test as GuideOverlay.isAttached, so removal happens only
        // while the guide is attached.
        if (shadowBg != null) {
            guide.root.removeView(guide.guideView);
        }
        if (guide.dismissListener != null) {
            guide.dismissListener.onDismiss();
        }
    }
}
