/*
 * Moves the target view 100 units up while fading it from opaque to transparent. Both animators
 * share the same duration, so the two finish together and the view ends fully hidden.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideUpFadeOutAltAnimation extends Animator2 {
	@Override
	public void animate(View target) {
		AnimatorSet set = getAnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(target, "translationY",
						new float[]{0.0F, -100.0F}).setDuration(duration),
				ObjectAnimator.ofFloat(target, "alpha",
						new float[]{1.0F, 0.0F}).setDuration(duration));
	}
}
