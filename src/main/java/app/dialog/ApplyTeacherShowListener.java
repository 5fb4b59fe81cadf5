/*
 * Runs each time its ApplyTeacherDialog is shown: it makes the container visible, stores
 * SlideCenter as the animation type if none was chosen, and plays that type through the dialog's
 * static helpers.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import app.animation.AnimationType;

public class ApplyTeacherShowListener implements DialogInterface.OnShowListener {
	public final ApplyTeacherDialog dialog;

	public ApplyTeacherShowListener(ApplyTeacherDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		ApplyTeacherDialog.getContainer(this.dialog).setVisibility(View.VISIBLE);
		if (ApplyTeacherDialog.getAnimationType(this.dialog) == null) {
			ApplyTeacherDialog.assignAnimationType(this.dialog, AnimationType.SlideCenter);
		}
		ApplyTeacherDialog.playAnimationOf(this.dialog, ApplyTeacherDialog.getAnimationType(this.dialog));
	}
}
