/*
 * ButterKnife click listener created with the fragment's view binding; each click that passes the
 * debounce is forwarded to the fragment's onViewClick along with the tapped view.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment_ViewBinding;

public class SelectImageBySoundClickHandler extends DebouncingOnClickListener {
    public final ExercisesSelectImageBySoundFragment_ViewBinding binding;

    public final ExercisesSelectImageBySoundFragment fragment;

    public SelectImageBySoundClickHandler(ExercisesSelectImageBySoundFragment_ViewBinding binding, ExercisesSelectImageBySoundFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener's enabled flag is static and shared by all its instances, so
        // one accepted click blocks clicks on other such views until that flag is re-enabled.
        fragment.onViewClick(v);
    }
}
