/*
 * Finishes ItemGuideView.hide's fade-out by detaching the guide view from the activity root. It
 * does so only while the first shadow view is still found there, so a repeated hide removes
 * nothing.
 */
package app.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.R;

public class ItemGuideRemoveListener extends AnimatorListenerAdapter {

    public final ItemGuideView guide;

    public ItemGuideRemoveListener(ItemGuideView guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (guide.rootView.findViewById(R.id.item_view_shadow_bg1) != null) {
            guide.rootView.removeView(guide.guideView);
        }
    }
}
