package com.alvodex.stu.views.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades a view in.
 */
public class FadeinAnimator extends TransitionAnimator {

    @Override
    public void setupAnimation(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }
}
