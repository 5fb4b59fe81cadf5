/*
 * Butter Knife debouncing listener that hands every accepted click to PersonRealActivity.onClick
 * with the clicked view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonRealActivity;
import com.alvodex.stu.ui.activity.PersonRealActivity_ViewBinding;

public class PersonRealButtonListener extends DebouncingOnClickListener {
    private final PersonRealActivity_ViewBinding binding;
    private final PersonRealActivity activity;

    public PersonRealButtonListener(PersonRealActivity_ViewBinding binding,
            PersonRealActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Quick repeat clicks are dropped until the listener re-enables on the main thread.
        activity.onClick(view);
    }
}
