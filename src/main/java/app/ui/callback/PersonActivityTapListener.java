/*
 * Debounced listener for the person screen. Clicks that pass the ButterKnife debounce are handed
 * with their view to the activity's onClick.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonActivity;
import com.alvodex.stu.ui.activity.PersonActivity_ViewBinding;

public class PersonActivityTapListener extends DebouncingOnClickListener {

    public final PersonActivity_ViewBinding binding;

    public final PersonActivity activity;

    public PersonActivityTapListener(PersonActivity_ViewBinding binding, PersonActivity activity) {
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
