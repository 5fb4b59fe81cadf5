/*
 * Hides the given image view when an animation ends, setting it to GONE so it takes no layout
 * space. A null view is skipped, and the fragment type is the only difference from
 * HideViewOnEndListener.
 */
package app.core.speech;

import android.view.View;
import android.widget.ImageView;

import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class HideViewOnEndListener2 extends AnimatorListenerAdapter {
    public final BaseCourseBrivoVioFragment fragment;
    public final ImageView imageView;

    public HideViewOnEndListener2(BaseCourseBrivoVioFragment fragment, ImageView imageView) {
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
