package com.alvodex.stu.views.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Grows a view from nothing to full size.
 */
public class ViewAnimator extends TransitionAnimator {

    @Override
    public void setupAnimation(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f));
    }
}
