/*
 * Brings the target view in from twice its size, through 1.5, to normal size. At the same time it
 * rotates it from 25 degrees back to 0 and slides it from 80 units right to its resting place, all
 * over duration.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class PulseRotateAnimation2 extends Animator2 {
	@Override
	public void animate(View target) {
		AnimatorSet set = getAnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(target, "scaleX",
						new float[]{2.0F, 1.5F, 1.0F}).setDuration(duration),
				ObjectAnimator.ofFloat(target, "scaleY",
						new float[]{2.0F, 1.5F, 1.0F}).setDuration(duration),
				ObjectAnimator.ofFloat(target, "rotation", new float[]{25.0F, 0.0F}).setDuration(duration),
				ObjectAnimator.ofFloat(target, "translationX", new float[]{80.0F, 0.0F}).setDuration(duration),
				ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F})
						.setDuration(duration * 3 / 2)
		);
	}
}
