/*
 * Click handler bound to a view of the person info screen. Clicks that the debounce base class
 * lets through are forwarded to the activity's onClick, which handles them by view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonInfoActivity;
import com.alvodex.stu.ui.activity.PersonInfoActivity_ViewBinding;

public class PersonInfoClickListener extends DebouncingOnClickListener {
    public final PersonInfoActivity_ViewBinding binding;
    public final PersonInfoActivity activity;

    public PersonInfoClickListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
