/*
 * Click listener for PersonKindergartenActivity views that forwards each click to the activity's
 * onClick. It only sees clicks that ButterKnife's debouncing base class lets through, so a click
 * arriving while clicks are disabled is dropped before it reaches the activity.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity_ViewBinding;

public class PersonKindergartenClickListener extends DebouncingOnClickListener {
    public final PersonKindergartenActivity_ViewBinding binding;
    public final PersonKindergartenActivity activity;

    public PersonKindergartenClickListener(PersonKindergartenActivity_ViewBinding binding, PersonKindergartenActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

}
