/*
 * A click listener that passes each click allowed through by ButterKnife's debounce straight to
 * the dictation fragment's onViewClick, which acts based on the clicked view.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesDictationFragment;
import com.alvodex.stu.ui.fragment.ExercisesDictationFragment_ViewBinding;

public class ExercisesDictationClickListener extends DebouncingOnClickListener {
    public final ExercisesDictationFragment_ViewBinding binding;
    public final ExercisesDictationFragment fragment;

    public ExercisesDictationClickListener(ExercisesDictationFragment_ViewBinding fragmentViewBinding, ExercisesDictationFragment exercisesDictationFragment) {
        binding = fragmentViewBinding;
        fragment = exercisesDictationFragment;
    }

    /**
     * Runs only for clicks the debouncing base class lets through; a second click that arrives
     * before the first is released is dropped.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
