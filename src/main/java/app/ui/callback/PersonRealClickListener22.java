/*
 * Butter Knife debounced click listener that sends accepted clicks on a bound PersonRealActivity
 * view to the activity's onClick method.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonRealActivity;
import com.alvodex.stu.ui.activity.PersonRealActivity_ViewBinding;

public class PersonRealClickListener22 extends DebouncingOnClickListener {
    public final PersonRealActivity_ViewBinding binding;
    public final PersonRealActivity activity;

    public PersonRealClickListener22(PersonRealActivity_ViewBinding binding, PersonRealActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is passed on unchanged, so the activity's onClick can tell which bound view
     * fired.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
