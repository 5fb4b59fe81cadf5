/*
 * ButterKnife-style debounced listener that forwards the tapped view to
 * ExercisesSelectImageByWordFragment.onViewClick. Repeat clicks arriving before the base class's
 * posted reset are dropped, so one handler call results from a quick double tap.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesSelectImageByWordFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageByWordFragment_ViewBinding;

public class SelectImageWordPressListener extends DebouncingOnClickListener
{
    public final ExercisesSelectImageByWordFragment_ViewBinding binding;
    public final ExercisesSelectImageByWordFragment fragment;

    public SelectImageWordPressListener(
            ExercisesSelectImageByWordFragment_ViewBinding binding,
            ExercisesSelectImageByWordFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        // The fragment receives the actual view, so a single handler can branch on which view
        // fired.
        fragment.onViewClick(view);
    }
}
