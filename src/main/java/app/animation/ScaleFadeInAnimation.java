/*
 * Grows the target view from half size to full size on both axes over duration while fading it in.
 * The alpha animator runs half again as long, e.g. 750 against 500.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ScaleFadeInAnimation extends Animator2 {
	@Override
	public void animate(View target) {
		AnimatorSet set = getAnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(target, "scaleX", new float[]{0.5f, 1.0f}).setDuration(duration),
				ObjectAnimator.ofFloat(target, "scaleY", new float[]{0.5f, 1.0f}).setDuration(duration),
				ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F}).setDuration(duration * 3 / 2));
	}
}
