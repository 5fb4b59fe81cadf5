/*
 * Debounced click listener that passes each click let through by the ButterKnife base class to the
 * person activity's onClick, with the clicked view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonActivity;
import com.alvodex.stu.ui.activity.PersonActivity_ViewBinding;

public class PersonActivityClickListener extends DebouncingOnClickListener {

    public final PersonActivity_ViewBinding binding;

    public final PersonActivity activity;

    public PersonActivityClickListener(PersonActivity_ViewBinding binding, PersonActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base onClick calls this only after its debounce check passes.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }

}
