/*
 * RxJava action that reruns the fragment's teacher search for each emitted event; the Void value
 * carries nothing.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.FindTeacherFragment;

import rx.functions.Action1;

public class FindTeacherRefreshAction implements Action1<Void> {
    public final FindTeacherFragment fragment;

    public FindTeacherRefreshAction(FindTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        fragment.searchTeacher();
    }
}
