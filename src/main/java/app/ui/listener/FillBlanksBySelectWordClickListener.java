/*
 * Debounced click handler for the fill-in-the-blanks word-selection fragment. Butterknife's
 * DebouncingOnClickListener filters out rapid repeat clicks, and each click that gets through is
 * forwarded unchanged to the fragment's onViewClick along with the clicked view.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesFillBlanksBySelectWordFragment;
import com.alvodex.stu.ui.fragment.ExercisesFillBlanksBySelectWordFragment_ViewBinding;

public class FillBlanksBySelectWordClickListener extends DebouncingOnClickListener {
    public final ExercisesFillBlanksBySelectWordFragment_ViewBinding binding;
    public final ExercisesFillBlanksBySelectWordFragment fragment;

    public FillBlanksBySelectWordClickListener(ExercisesFillBlanksBySelectWordFragment_ViewBinding binding, ExercisesFillBlanksBySelectWordFragment wordFragment) {
        this.binding = binding;
        this.fragment = wordFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
