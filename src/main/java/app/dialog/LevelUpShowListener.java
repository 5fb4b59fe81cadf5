/*
 * Runs each time its LevelUpDialog is shown. It hides the level info and shows the flower
 * container, stores SlideBottomForLevelUp if no animation type was chosen, then plays that type
 * through the dialog's static helpers.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import app.animation.AnimationType;

public class LevelUpShowListener implements DialogInterface.OnShowListener {
	public final LevelUpDialog dialog;

	public LevelUpShowListener(LevelUpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		LevelUpDialog.getLevelInfoLayout(this.dialog).setVisibility(View.GONE);
		LevelUpDialog.getFlowerContainer(this.dialog).setVisibility(View.VISIBLE);
		if (LevelUpDialog.getAnimationType(this.dialog) == null) {
			LevelUpDialog.assignAnimationType(this.dialog, AnimationType.SlideBottomForLevelUp);
		}
		LevelUpDialog.playAnimationOf(this.dialog, LevelUpDialog.getAnimationType(this.dialog));
	}
}
