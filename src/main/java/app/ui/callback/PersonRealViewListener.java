/*
 * Debouncing listener that forwards each accepted click and its view to the onClick method of a
 * PersonRealActivity.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonRealActivity;
import com.alvodex.stu.ui.activity.PersonRealActivity_ViewBinding;

public class PersonRealViewListener extends DebouncingOnClickListener {
    private final PersonRealActivity_ViewBinding binding;
    private final PersonRealActivity activity;

    public PersonRealViewListener(PersonRealActivity_ViewBinding binding,
            PersonRealActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeat clicks inside the debounce window are discarded before reaching the activity.
        activity.onClick(view);
    }
}
