/*
 * Listens on the flower animation of a LevelUpDialog. When that animation ends, it shows the level
 * info layout, hides the flower container and starts a Fadein animator on the level info. The
 * start, cancel and repeat events are ignored.
 */
package app.dialog;

import android.view.View;

import com.nineoldandroids.animation.Animator;

import app.animation.AnimationType;

public class LevelUpAnimatorListener implements Animator.AnimatorListener {

	public final LevelUpDialog dialog;

	public LevelUpAnimatorListener(LevelUpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		LevelUpDialog.getLevelInfoLayout(dialog).setVisibility(View.VISIBLE);
		LevelUpDialog.getFlowerContainer(dialog).setVisibility(View.GONE);

		AnimationType.Fadein.getAnimator().start(LevelUpDialog.getLevelInfoLayout(dialog));
		AnimationType.Fadein.getAnimator().setDelay(1000);
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}
}
