package app.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class AnimationBuilderImpl extends AnimationBuilder {
    @Override
    protected void prepare(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f}).setDuration(duration));
    }
}
