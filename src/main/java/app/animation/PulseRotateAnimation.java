/*
 * Shrinks the target view from three times its size to normal on both axes while fading it in from
 * alpha 0. All three animators use a fixed 1300 rather than the inherited duration, and no
 * rotation property is animated.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class PulseRotateAnimation extends Animator2 {
	@Override
	public void animate(View target) {
		AnimatorSet set = getAnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(target, "scaleX",
						new float[]{3.0F, 1.0F}).setDuration(1300),
				ObjectAnimator.ofFloat(target, "scaleY",
						new float[]{3.0F, 1.0F}).setDuration(1300),
				ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F})
						.setDuration(1300)
		);
	}
}
