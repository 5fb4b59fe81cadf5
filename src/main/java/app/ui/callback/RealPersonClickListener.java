/*
 * Butter Knife debouncing click listener that drops rapid repeat clicks and passes each click that
 * gets through to the real-person activity's onClick; the view binding is only held as a field.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonRealActivity;
import com.alvodex.stu.ui.activity.PersonRealActivity_ViewBinding;

public class RealPersonClickListener extends DebouncingOnClickListener {
    public RealPersonClickListener(PersonRealActivity_ViewBinding binding,
                                    PersonRealActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    public final PersonRealActivity_ViewBinding binding;
    public final PersonRealActivity activity;
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

}
