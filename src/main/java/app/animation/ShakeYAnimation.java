/*
 * Bounces the target view vertically through the translationY keyframes 0, 15, -10, 10, -5, 5, 0
 * in one duration. The shrinking offsets make it settle back at rest.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ShakeYAnimation extends Animator2 {
	@Override
	public void animate(View view) {
		AnimatorSet set = getAnimatorSet();
		ObjectAnimator shakeAnim = ObjectAnimator.ofFloat(view, "translationY", 0, 15, -10, 10, -5, 5, 0);
		shakeAnim.setDuration(duration);
		set.playTogether(shakeAnim);
	}
}
