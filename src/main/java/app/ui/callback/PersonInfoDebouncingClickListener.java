/*
 * Butter Knife debouncing click listener for the person info screen. doClick hands the clicked
 * view to the activity's onClick, so the activity decides what each view does, while the base
 * class filters out rapid repeat clicks.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonInfoActivity;
import com.alvodex.stu.ui.activity.PersonInfoActivity_ViewBinding;

public class PersonInfoDebouncingClickListener extends DebouncingOnClickListener {
	public final PersonInfoActivity_ViewBinding binding;
	public final PersonInfoActivity activity;

	public PersonInfoDebouncingClickListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		this.activity.onClick(view);
	}
}
