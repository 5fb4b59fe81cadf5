/*
 * After the guide's fade-out ends, removes the guide view from the content root. It does so only
 * while the shadow view is still found there, so a later end after removal removes nothing.
 */
package app.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.R;

/**
 * 文件描述 引导层淡出结束后将其移除
 */
public class GuideRemoveListener2 extends AnimatorListenerAdapter {
    public final GuideOverlay2 guide;

    public GuideRemoveListener2(GuideOverlay2 guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(GuideOverlay2.getContentRoot(guide).findViewById(R.id.item_view_shadow_bg1) != null){
            GuideOverlay2.getContentRoot(guide).removeView(GuideOverlay2.getGuideView(guide));
        }
    }
}
