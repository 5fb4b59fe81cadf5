/*
 * Debounced click handler for the fill-in-the-blanks word views that passes each accepted click to
 * the fragment's onViewClick.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesFillBlanksBySelectWordFragment;
import com.alvodex.stu.ui.fragment.ExercisesFillBlanksBySelectWordFragment_ViewBinding;

/**
 * DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double tap
 * reaches doClick only once.
 */
public class FillBlanksSelectWordClickListener extends DebouncingOnClickListener {
    public final ExercisesFillBlanksBySelectWordFragment_ViewBinding binding;
    public final ExercisesFillBlanksBySelectWordFragment fragment;

    public FillBlanksSelectWordClickListener(ExercisesFillBlanksBySelectWordFragment_ViewBinding binding, ExercisesFillBlanksBySelectWordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
