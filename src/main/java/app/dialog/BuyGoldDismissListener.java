/*
 * Dismisses the BuyGoldDialog it holds, and only while that dialog's self-reference is set and the
 * dialog is showing.
 */
package app.dialog;

import android.view.View;

public class BuyGoldDismissListener implements View.OnClickListener {
	public final BuyGoldDialog dialog;

	public BuyGoldDismissListener(BuyGoldDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.dialog != null && dialog.dialog.isShowing()) {
			dialog.dialog.dismiss();
		}
	}

}
