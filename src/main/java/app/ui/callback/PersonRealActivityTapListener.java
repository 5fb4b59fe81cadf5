/*
 * Debounced listener for the real-name person screen. Clicks that pass the ButterKnife debounce
 * are handed with their view to the activity's onClick.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonRealActivity;
import com.alvodex.stu.ui.activity.PersonRealActivity_ViewBinding;

public class PersonRealActivityTapListener extends DebouncingOnClickListener {

    public final PersonRealActivity_ViewBinding binding;

    public final PersonRealActivity activity;

    public PersonRealActivityTapListener(PersonRealActivity_ViewBinding binding, PersonRealActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class calls this from onClick, only after its debounce check passes.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
