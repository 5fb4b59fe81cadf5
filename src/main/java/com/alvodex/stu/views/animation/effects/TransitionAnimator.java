package com.alvodex.stu.views.animation.effects;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * A view animation: subclasses fill the animator set, start or animate runs it on a view.
 */
public abstract class TransitionAnimator {

    public AnimatorSet animatorSet = new AnimatorSet();
    public long duration = 700;

    public abstract void setupAnimation(View view);

    public void start(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationY(0f);
        animatorSet = new AnimatorSet();
        setupAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public void animate(View view) {
        start(view);
    }

    public TransitionAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }
}
