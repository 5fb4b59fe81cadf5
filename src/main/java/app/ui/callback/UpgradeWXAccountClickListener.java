/*
 * Click listener tied to the account upgrade activity; its onClick takes no action.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.UpgradeWXAccountActivity;

public class UpgradeWXAccountClickListener implements View.OnClickListener {
	public final UpgradeWXAccountActivity activity;

	public UpgradeWXAccountClickListener(UpgradeWXAccountActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
	}
}
