/*
 * Delivers clicks on a bound view of PersonKindergartenActivity to the activity's onClick method,
 * passing the view along.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity_ViewBinding;

public class PersonKindergartenTapListener2 extends DebouncingOnClickListener {
    public final PersonKindergartenActivity activity;
    public final PersonKindergartenActivity_ViewBinding binding;

    public PersonKindergartenTapListener2(PersonKindergartenActivity_ViewBinding binding, PersonKindergartenActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called by the debouncing base only for clicks it lets through, so a burst of taps yields
     * fewer onClick calls.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
