/*
 * Forwards clicks from PersonKindergartenActivity's view binding to the activity's onClick,
 * passing the clicked view unchanged.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity_ViewBinding;

public class PersonKindergartenActionListener extends DebouncingOnClickListener {
    public final PersonKindergartenActivity_ViewBinding binding;
    public final PersonKindergartenActivity activity;

    public PersonKindergartenActionListener(PersonKindergartenActivity_ViewBinding binding, PersonKindergartenActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener lets only clicks that pass its debounce reach doClick, so quick
     * repeat taps never get to onClick.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
