/*
 * A debounced tap listener for the dictation screen. Each accepted tap is passed unchanged to the
 * fragment's onViewClick, which decides what the tapped view does.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesDictationFragment;
import com.alvodex.stu.ui.fragment.ExercisesDictationFragment_ViewBinding;

public class ExercisesDictationTapListener extends DebouncingOnClickListener {
    public final ExercisesDictationFragment_ViewBinding binding;
    public final ExercisesDictationFragment fragment;

    public ExercisesDictationTapListener(ExercisesDictationFragment_ViewBinding fragmentViewBinding, ExercisesDictationFragment exercisesDictationFragment) {
        binding = fragmentViewBinding;
        fragment = exercisesDictationFragment;
    }

    /**
     * Only called for taps that the base class's debounce accepts, so a quick double tap runs
     * once.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
