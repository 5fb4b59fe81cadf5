/*
 * Butter Knife click listener for the kindergarten screen that forwards each debounced click to
 * the activity's onClick, which decides by view what to do.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity_ViewBinding;

public class KindergartenClickListener extends DebouncingOnClickListener {
    public final PersonKindergartenActivity_ViewBinding binding;
    public final PersonKindergartenActivity activity;

    public KindergartenClickListener(PersonKindergartenActivity_ViewBinding binding, PersonKindergartenActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener calls doClick only for a click not ignored as too quick after
        // an earlier one.
        activity.onClick(v);
    }
}
