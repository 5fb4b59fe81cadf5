package com.alvodex.stu.views.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The view animations by name; getAnimator gives a new animator of that kind.
 */
public enum AnimationStyle {
    Fadein, Fadeout, ImageViewScaleXY;

    public TransitionAnimator getAnimator() {
        switch (this) {
            case Fadein:
                return new FadeinAnimator();
            case Fadeout:
                return new TransitionAnimator() {
                    @Override
                    public void setupAnimation(View view) {
                        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
                    }
                };
            default:
                return new ViewAnimator();
        }
    }
}
