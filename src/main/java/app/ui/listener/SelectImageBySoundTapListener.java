/*
 * ButterKnife debounced listener kept with the view binding and the fragment; each accepted tap
 * calls the fragment's onViewClick with the tapped view.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment_ViewBinding;

public class SelectImageBySoundTapListener extends DebouncingOnClickListener {
    public final ExercisesSelectImageBySoundFragment_ViewBinding binding;

    public final ExercisesSelectImageBySoundFragment fragment;

    public SelectImageBySoundTapListener(ExercisesSelectImageBySoundFragment_ViewBinding binding, ExercisesSelectImageBySoundFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The superclass disables all DebouncingOnClickListener instances together after a click
        // and re-enables them on a posted callback, so taps in between are ignored.
        fragment.onViewClick(v);
    }
}
