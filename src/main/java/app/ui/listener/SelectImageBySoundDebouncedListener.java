/*
 * Debounced click listener for the select-image-by-sound view binding; accepted clicks reach the
 * fragment's onViewClick, which receives the view and can branch on it.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment_ViewBinding;

public class SelectImageBySoundDebouncedListener extends DebouncingOnClickListener {
    public final ExercisesSelectImageBySoundFragment_ViewBinding binding;

    public final ExercisesSelectImageBySoundFragment fragment;

    public SelectImageBySoundDebouncedListener(ExercisesSelectImageBySoundFragment_ViewBinding binding, ExercisesSelectImageBySoundFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // Debouncing comes from the superclass's static enabled flag, which is shared across
        // instances, so rapid taps on different bound views are filtered together.
        fragment.onViewClick(v);
    }
}
