/*
 * Drops the target view 300 units down along translationY while fading it in from alpha 0 to 1.
 * The fade lasts duration * 3 / 2, so a duration of 1000 gives a 1500 fade.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class FallDownFadeInAnimation extends Animator2 {
	@Override
	public void animate(View target) {
		AnimatorSet set = getAnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(target, "translationY", new float[]{0.0F, 300.0F}).setDuration(duration),
				ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F}).setDuration(duration * 3 / 2));
	}
}
