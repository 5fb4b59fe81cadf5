/*
 * Hides the given image view when an animation ends. The view is set to GONE so it takes no layout
 * space, and a null view is skipped.
 */
package app.core.speech;

import android.view.View;
import android.widget.ImageView;

import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class HideViewOnEndListener extends AnimatorListenerAdapter {
    public final BaseCourseFragment fragment;
    public final ImageView imageView;

    public HideViewOnEndListener(BaseCourseFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The adapter's default handling runs first.
        super.onAnimationEnd(animation);
        if (imageView != null)
            imageView.setVisibility(View.GONE);
    }
}
