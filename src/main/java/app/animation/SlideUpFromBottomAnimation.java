/*
 * Slides the target view up from 500 units below its resting place back to translationY 0 over
 * duration, with no fade or scaling.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideUpFromBottomAnimation extends Animator2 {
	@Override
	public void animate(View target) {
		AnimatorSet set = getAnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(target, "translationY", new float[]{500.0F, 0.0F}).setDuration(duration));
	}
}
