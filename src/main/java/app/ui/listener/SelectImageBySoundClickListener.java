/*
 * Debounced ButterKnife click listener that hands every accepted click on a bound view to the
 * select-image-by-sound fragment's onViewClick.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment_ViewBinding;

public class SelectImageBySoundClickListener extends DebouncingOnClickListener {
    public final ExercisesSelectImageBySoundFragment_ViewBinding binding;

    public final ExercisesSelectImageBySoundFragment fragment;

    public SelectImageBySoundClickListener(ExercisesSelectImageBySoundFragment_ViewBinding binding, ExercisesSelectImageBySoundFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The debounce flag is shared by all DebouncingOnClickListener instances, so a click here
        // also suppresses near-simultaneous clicks routed through the other listeners.
        fragment.onViewClick(v);
    }
}
