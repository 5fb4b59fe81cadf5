/*
 * Debouncing click listener for the remote listen picture course fragment. doClick passes the
 * clicked view to the fragment's onClick. The Butter Knife base class ignores clicks that follow
 * one another too closely, so a burst of taps becomes a single call.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.RemoteListenPictureCourseFragment;
import com.alvodex.stu.ui.fragment.RemoteListenPictureCourseFragment_ViewBinding;

public class RemoteListenPictureClickListenerB extends DebouncingOnClickListener {

    public final RemoteListenPictureCourseFragment_ViewBinding binding;
    public final RemoteListenPictureCourseFragment fragment;

    public RemoteListenPictureClickListenerB(RemoteListenPictureCourseFragment_ViewBinding binding, RemoteListenPictureCourseFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
