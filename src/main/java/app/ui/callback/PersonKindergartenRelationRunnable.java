/*
 * Shows the new-relation label when the count is positive and removes it from the layout
 * otherwise; a count of 0 or -1 sets it to GONE.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;

public class PersonKindergartenRelationRunnable implements Runnable {
	public final PersonKindergartenActivity activity;
	public final int count;

	public PersonKindergartenRelationRunnable(PersonKindergartenActivity activity, int count) {
		this.activity = activity;
		this.count = count;
	}

	@Override public void run() {
		if (this.count > 0) {
			this.activity.tvNewRelation.setVisibility(View.VISIBLE);
		} else {
			this.activity.tvNewRelation.setVisibility(View.GONE);
		}
	}
}
