/*
 * Debounced click listener for the kindergarten profile screen. The butterknife base class lets
 * through only clicks spaced apart, and each accepted click is forwarded to the activity's onClick
 * with its view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity_ViewBinding;

public class KindergartenOnClickListener extends DebouncingOnClickListener {
    public final PersonKindergartenActivity_ViewBinding binding;
    public final PersonKindergartenActivity activity;

    public KindergartenOnClickListener(PersonKindergartenActivity_ViewBinding binding, PersonKindergartenActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

}
