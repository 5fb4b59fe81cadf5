/*
 * Shakes the target view sideways through the translationX keyframes 0, -25, 25, -25, 25, -25, 0
 * within one duration. It therefore starts and ends at its resting place.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ShakeXAnimation extends Animator2 {
	@Override
	public void animate(View view) {
		AnimatorSet set = getAnimatorSet();
		ObjectAnimator shakeAnim = ObjectAnimator.ofFloat(view, "translationX", 0, -25, 25, -25, 25, -25, 0.0F);
		shakeAnim.setDuration(duration);
		set.playTogether(shakeAnim);
	}
}
