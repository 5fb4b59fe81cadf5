package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ContentAnimator extends Animator2 {
	@Override
	public void animate(View target) {
		AnimatorSet set = getAnimatorSet();
		// The shown content flips in around its horizontal axis while fading in.
		set.playTogether(
				ObjectAnimator.ofFloat(target, "rotationX", 90, -15, 15, 0).setDuration(duration),
				ObjectAnimator.ofFloat(target, "alpha", 0.25f, 0.5f, 0.75f, 1).setDuration(duration)
		);
	}
}
