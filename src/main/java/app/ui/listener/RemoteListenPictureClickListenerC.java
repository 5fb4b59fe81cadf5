/*
 * Forwards clicks on a bound view to RemoteListenPictureCourseFragment.onClick with that view.
 * Because it extends DebouncingOnClickListener, only clicks the base class lets through reach
 * doClick, which filters out rapid repeated taps.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.RemoteListenPictureCourseFragment;
import com.alvodex.stu.ui.fragment.RemoteListenPictureCourseFragment_ViewBinding;

public class RemoteListenPictureClickListenerC extends DebouncingOnClickListener {

    public final RemoteListenPictureCourseFragment_ViewBinding binding;
    public final RemoteListenPictureCourseFragment fragment;

    public RemoteListenPictureClickListenerC(RemoteListenPictureCourseFragment_ViewBinding binding, RemoteListenPictureCourseFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
