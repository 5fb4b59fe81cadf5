/*
 * Debounced click handler for another person info view. Each click the base class accepts goes to
 * the activity's shared onClick, which tells the views apart by the view passed in.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonInfoActivity;
import com.alvodex.stu.ui.activity.PersonInfoActivity_ViewBinding;

public class PersonInfoDebounceListener extends DebouncingOnClickListener {
    public final PersonInfoActivity_ViewBinding binding;
    public final PersonInfoActivity activity;

    public PersonInfoDebounceListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
