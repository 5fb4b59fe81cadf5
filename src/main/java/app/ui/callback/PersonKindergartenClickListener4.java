/*
 * Passes clicks from a view in PersonKindergartenActivity's binding to the activity's shared
 * onClick handler.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity_ViewBinding;

public class PersonKindergartenClickListener4 extends DebouncingOnClickListener {
    public final PersonKindergartenActivity_ViewBinding binding;
    public final PersonKindergartenActivity activity;

    public PersonKindergartenClickListener4(PersonKindergartenActivity_ViewBinding binding, PersonKindergartenActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only after DebouncingOnClickListener accepts the click; the view is forwarded as
     * given, so onClick can tell the source apart.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
