package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

public abstract class Animator2 {
    public static final int DURATION = 700;
    public long duration = DURATION;
    public AnimatorSet animatorSet = new AnimatorSet();

    public abstract void animate(View view);

    public void start(View view) {
        reset(view);
        animate(view);
        animatorSet.start();
    }

    public void playOn(View view) {
        start(view);
    }

    public void shake(View view) {
        start(view);
    }

    public void reset(View view) {
        ViewHelper.setPivotX(view, view.getMeasuredWidth() / 2.0f);
        ViewHelper.setPivotY(view, view.getMeasuredHeight() / 2.0f);
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public Animator2 setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Animator2 setDelay(long delay) {
        animatorSet.setStartDelay(delay);
        return this;
    }
}
