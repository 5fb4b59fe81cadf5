/*
 * Slides the target view up from 360 units below its place back to translationY 0 over duration,
 * while fading it in. The fade runs duration * 3 / 2, so it ends after the slide.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideUpFadeInAnimation extends Animator2 {
	@Override
	public void animate(View target) {
		AnimatorSet set = getAnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(target, "translationY", new float[]{360.0F, 0.0F}).setDuration(duration),
				ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F}).setDuration(duration * 3 / 2));
	}
}
