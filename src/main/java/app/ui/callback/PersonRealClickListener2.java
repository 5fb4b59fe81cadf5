package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonRealActivity;
import com.alvodex.stu.ui.activity.PersonRealActivity_ViewBinding;

/**
 * Debounced click listener that sends each accepted click to the person-real activity's onClick,
 * which branches on the clicked view.
 */
public class PersonRealClickListener2 extends DebouncingOnClickListener {
    public final PersonRealActivity_ViewBinding binding;
    public final PersonRealActivity activity;

    public PersonRealClickListener2(PersonRealActivity_ViewBinding binding, PersonRealActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
