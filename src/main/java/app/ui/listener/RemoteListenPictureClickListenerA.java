/*
 * Butter Knife debouncing click listener that forwards each accepted click, with the clicked view,
 * to the picture course fragment's onClick. DebouncingOnClickListener drops clicks that come too
 * soon after another, so quick repeated taps reach the fragment only once.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.RemoteListenPictureCourseFragment;
import com.alvodex.stu.ui.fragment.RemoteListenPictureCourseFragment_ViewBinding;

public class RemoteListenPictureClickListenerA extends DebouncingOnClickListener {

    public final RemoteListenPictureCourseFragment_ViewBinding binding;
    public final RemoteListenPictureCourseFragment fragment;

    public RemoteListenPictureClickListenerA(RemoteListenPictureCourseFragment_ViewBinding binding, RemoteListenPictureCourseFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
