/*
 * Click listener that finishes the avatar screen, closing it whichever view it is attached to.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.PersonInfoAvatarActivity;

public class PersonInfoAvatarClickListener implements View.OnClickListener {
	public final PersonInfoAvatarActivity activity;

	public PersonInfoAvatarClickListener(PersonInfoAvatarActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.finish();
	}
}
