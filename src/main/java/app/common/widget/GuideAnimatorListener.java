package app.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.R;

/**
 * When the fade-out ends, takes the guide view off the content view while its shadow is still there.
 */
public class GuideAnimatorListener extends AnimatorListenerAdapter {
    public final GuideOverlay3 guide;

    public GuideAnimatorListener(GuideOverlay3 guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (GuideOverlay3.getContentView(guide).findViewById(R.id.item_view_shadow_bg1) != null) {
            GuideOverlay3.getContentView(guide).removeView(GuideOverlay3.getGuideView(guide));
        }
    }
}
