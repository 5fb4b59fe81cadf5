/*
 * Forwards clicks on an image choice to the fragment's onViewClick. Extending ButterKnife's
 * DebouncingOnClickListener drops a click that arrives before the previous accepted click's
 * debounce resets, which blocks double taps.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesSelectImageByWordFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageByWordFragment_ViewBinding;

public class ExerciseImageClickListener extends DebouncingOnClickListener {
    public final ExercisesSelectImageByWordFragment_ViewBinding binding;
    public final ExercisesSelectImageByWordFragment fragment;

    public ExerciseImageClickListener(ExercisesSelectImageByWordFragment_ViewBinding binding,
                                      ExercisesSelectImageByWordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
