/*
 * Butter Knife click listener for the logged-out profile screen that passes each debounced click
 * to the activity's onClick.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonActivityUnlogin;
import com.alvodex.stu.ui.activity.PersonActivityUnlogin_ViewBinding;

public class UnloginClickListener extends DebouncingOnClickListener {
    /**
     * Keeps the view binding that created this listener; doClick does not use it.
     */
    public final PersonActivityUnlogin_ViewBinding binding;
    public final PersonActivityUnlogin activity;

    public UnloginClickListener(PersonActivityUnlogin_ViewBinding binding, PersonActivityUnlogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is passed on unchanged, so the activity can decide by its id what to
        // do.
        activity.onClick(v);
    }
}
