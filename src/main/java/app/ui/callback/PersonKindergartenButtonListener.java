/*
 * Sends each debounced click on its bound view to PersonKindergartenActivity.onClick with the same
 * view argument.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity_ViewBinding;

public class PersonKindergartenButtonListener extends DebouncingOnClickListener {
    public final PersonKindergartenActivity_ViewBinding binding;
    public final PersonKindergartenActivity activity;

    public PersonKindergartenButtonListener(PersonKindergartenActivity_ViewBinding binding, PersonKindergartenActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The ButterKnife base filters rapid repeat taps before this method is called, so onClick sees
     * at most the clicks that pass the debounce.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
