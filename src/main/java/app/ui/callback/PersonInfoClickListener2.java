/*
 * Debounced click listener built from the person-info view binding and activity. It forwards each
 * click that the ButterKnife debouncing base class lets through to the activity's onClick, along
 * with the clicked view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonInfoActivity;
import com.alvodex.stu.ui.activity.PersonInfoActivity_ViewBinding;

public class PersonInfoClickListener2 extends DebouncingOnClickListener {
	public final PersonInfoActivity_ViewBinding binding;
	public final PersonInfoActivity activity;

	public PersonInfoClickListener2(PersonInfoActivity_ViewBinding binding, PersonInfoActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
