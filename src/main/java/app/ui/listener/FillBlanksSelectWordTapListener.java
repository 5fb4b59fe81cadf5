/*
 * Second debounced handler for the select-word exercise views; it sends each accepted tap to the
 * fragment's onViewClick.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesFillBlanksBySelectWordFragment;
import com.alvodex.stu.ui.fragment.ExercisesFillBlanksBySelectWordFragment_ViewBinding;

/**
 * Rapid repeat taps are filtered by the DebouncingOnClickListener base before doClick runs.
 */
public class FillBlanksSelectWordTapListener extends DebouncingOnClickListener {
    public final ExercisesFillBlanksBySelectWordFragment_ViewBinding binding;
    public final ExercisesFillBlanksBySelectWordFragment fragment;

    public FillBlanksSelectWordTapListener(ExercisesFillBlanksBySelectWordFragment_ViewBinding binding, ExercisesFillBlanksBySelectWordFragment fragment) {

        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
