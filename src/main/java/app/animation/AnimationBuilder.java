package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

public abstract class AnimationBuilder {
    public long duration = 700;
    public AnimatorSet animatorSet = new AnimatorSet();

    protected abstract void prepare(View view);

    public AnimationBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void animate(View view) {
        prepare(view);
        animatorSet.start();
    }

    public void setTarget(View view) {
        animate(view);
    }

    public AnimatorSet start() {
        if (!animatorSet.isStarted()) {
            animatorSet.start();
        }
        return animatorSet;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public AnimatorSet getAnimator() {
        return animatorSet;
    }
}
