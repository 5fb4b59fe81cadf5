/*
 * Finishes GuideViewUtil.hide's fade-out by detaching the guide view from the activity root. It
 * does so only while the shadow view is still found there, so a repeated hide removes nothing.
 */
package app.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.R;

public class GuideRemoveListener extends AnimatorListenerAdapter{

    public final GuideViewUtil guide;

    public GuideRemoveListener(GuideViewUtil guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (guide.rootView.findViewById(R.id.view_shadow_bg) != null) {
            guide.rootView.removeView(guide.guideView);
        }
    }
}
