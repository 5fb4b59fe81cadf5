/*
 * Lifts the target view 20 units up while fading it out from fully opaque to transparent. The fade
 * runs duration * 3 / 2, so it lasts 600 when duration is 400.
 */
package app.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class FloatUpFadeOutAnimation extends Animator2 {
	@Override
	public void animate(View target){
		AnimatorSet set = getAnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(target, "translationY", new float[]{0.0F, -20}).setDuration(duration),
				ObjectAnimator.ofFloat(target, "alpha", new float[]{1F, 0.0F}).setDuration(duration * 3 / 2));
	}
}
