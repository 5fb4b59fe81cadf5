package com.alvodex.stu.views.anim.effects;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Reveals a view: it unfolds downwards from its top edge while fading in.
 */
public class RevealAnimator extends TransitionAnimator {

    @Override
    public void setupAnimation(View view) {
        view.setPivotY(0f);
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }
}
