package app.ui.callback;

import com.alvodex.stu.ui.activity.SelectTeacherActivity;

import g.h.a.a.m_2;

public class SelectTeacherPageListener implements m_2.d_2 {

    public final SelectTeacherActivity activity;

    public SelectTeacherPageListener(SelectTeacherActivity activity) {
        this.activity = activity;
    }

    /**
     * Page position changes are accepted and ignored.
     */
    @Override public void a(int position) {
    }
}
