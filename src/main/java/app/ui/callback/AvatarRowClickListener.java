/*
 * Debounced click listener that forwards each accepted click to the person-info activity's
 * onClick, which picks the action from the clicked view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonInfoActivity;
import com.alvodex.stu.ui.activity.PersonInfoActivity_ViewBinding;

public class AvatarRowClickListener extends DebouncingOnClickListener {
    public final PersonInfoActivity_ViewBinding binding;
    public final PersonInfoActivity activity;

    public AvatarRowClickListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
