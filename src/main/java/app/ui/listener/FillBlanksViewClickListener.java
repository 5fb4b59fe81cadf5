/*
 * Click listener for the fill-in-the-blanks word-selection fragment, built on
 * DebouncingOnClickListener so that quick repeated taps are dropped. doClick passes each accepted
 * click's view directly to the fragment's onViewClick and keeps no state of its own.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesFillBlanksBySelectWordFragment;
import com.alvodex.stu.ui.fragment.ExercisesFillBlanksBySelectWordFragment_ViewBinding;

public class FillBlanksViewClickListener extends DebouncingOnClickListener {
    public final ExercisesFillBlanksBySelectWordFragment_ViewBinding binding;
    public final ExercisesFillBlanksBySelectWordFragment fragment;

    public FillBlanksViewClickListener(ExercisesFillBlanksBySelectWordFragment_ViewBinding binding,
                                       ExercisesFillBlanksBySelectWordFragment wordFragment) {
        this.binding = binding;
        this.fragment = wordFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
