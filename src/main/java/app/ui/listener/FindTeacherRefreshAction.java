package app.ui.listener;

import com.alvodex.stu.ui.fragment.FindTeacherFragment;

import u.d.b_2;

/**
 * Reruns the fragment's teacher search each time it is called; the Void argument is ignored.
 */
public class FindTeacherRefreshAction implements b_2<Void> {
    public final FindTeacherFragment fragment;

    public FindTeacherRefreshAction(FindTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        fragment.searchTeacherOf(fragment);
    }
}
