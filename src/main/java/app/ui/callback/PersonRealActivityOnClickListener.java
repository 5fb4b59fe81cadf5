/*
 * Debounced listener for the real-name person screen. Every click that survives the ButterKnife
 * debounce goes on to the activity's onClick.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonRealActivity;
import com.alvodex.stu.ui.activity.PersonRealActivity_ViewBinding;

public class PersonRealActivityOnClickListener extends DebouncingOnClickListener {

    public final PersonRealActivity_ViewBinding binding;

    public final PersonRealActivity activity;

    public PersonRealActivityOnClickListener(PersonRealActivity_ViewBinding binding, PersonRealActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Invoked by the base class's onClick, which drops clicks that arrive too soon after another
     * one.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
