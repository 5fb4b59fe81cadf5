package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.ui.fragment.MainGuideFragment;

/**
 * Clears the fragment's progress animator once its run ends or is cancelled.
 */
public class MainGuideAnimatorListener extends AnimatorListenerAdapter {
    public final MainGuideFragment fragment;

    public MainGuideAnimatorListener(MainGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.progressAnimator == animation) {
            fragment.progressAnimator = null;
        }
    }
}
