/*
 * Dismisses the LevelUpDialog it holds, but only while that dialog's self-reference is set and the
 * dialog is showing.
 */
package app.dialog;

import android.view.View;

public class LevelUpClickListener implements View.OnClickListener {
	public final LevelUpDialog dialog;

	public LevelUpClickListener(LevelUpDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		if (dialog.dialog != null && dialog.dialog.isShowing()) {
			dialog.dialog.dismiss();
		}
	}
}
