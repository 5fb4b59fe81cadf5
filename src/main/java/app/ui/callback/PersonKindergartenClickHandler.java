/*
 * Click listener for the PersonKindergartenActivity view binding that relies on ButterKnife's
 * debounce. Only one click per debounce window gets through, and it is passed with its view to the
 * activity's onClick.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity_ViewBinding;

public class PersonKindergartenClickHandler extends DebouncingOnClickListener {
    public final PersonKindergartenActivity_ViewBinding binding;
    public final PersonKindergartenActivity activity;

    public PersonKindergartenClickHandler(PersonKindergartenActivity_ViewBinding binding, PersonKindergartenActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base onClick filters rapid repeats and then calls this, so the activity sees at most one
     * click until the debounce resets.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
