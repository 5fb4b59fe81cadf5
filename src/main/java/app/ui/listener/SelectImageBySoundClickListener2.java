/*
 * Click listener for the select-image-by-sound exercise that forwards each click to the fragment's
 * onViewClick. Butter Knife's debouncing base class drops clicks that follow another too quickly,
 * so doClick runs only for accepted clicks. The view binding is kept alongside the fragment.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment_ViewBinding;

public class SelectImageBySoundClickListener2 extends DebouncingOnClickListener {
    public final ExercisesSelectImageBySoundFragment_ViewBinding binding;
    public final ExercisesSelectImageBySoundFragment fragment;

    public SelectImageBySoundClickListener2(ExercisesSelectImageBySoundFragment_ViewBinding binding, ExercisesSelectImageBySoundFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.onViewClick(v);
    }
}
