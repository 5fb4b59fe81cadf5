/*
 * Debounced listener created by the PersonKindergartenActivity view binding. Clicks arriving
 * before ButterKnife's debounce resets are discarded; every other click reaches the activity's
 * onClick with the clicked view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity_ViewBinding;

public class PersonKindergartenClickListener2 extends DebouncingOnClickListener {
    public final PersonKindergartenActivity_ViewBinding binding;
    public final PersonKindergartenActivity activity;

    public PersonKindergartenClickListener2(PersonKindergartenActivity_ViewBinding binding, PersonKindergartenActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Invoked by the base class only after a click passes the debounce check, never directly by
     * the view.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
