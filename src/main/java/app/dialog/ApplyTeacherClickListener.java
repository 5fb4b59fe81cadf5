/*
 * Dismisses the ApplyTeacherDialog it was built with, but only while the dialog's self-reference
 * is set and the dialog is showing.
 */
package app.dialog;

import android.view.View;

public class ApplyTeacherClickListener implements View.OnClickListener {
	public final ApplyTeacherDialog dialog;

	public ApplyTeacherClickListener(ApplyTeacherDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		if (dialog.dialog != null && dialog.dialog.isShowing()) {
			dialog.dialog.dismiss();
		}
	}
}
