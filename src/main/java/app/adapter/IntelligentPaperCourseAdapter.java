package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.IntelligentPaperCourse;

import app.ui.adapter.IntelligentCourseViewHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * All rows are IntelligentCourseViewHolder instances. Each gets the context and the course click
 * listener from construction.
 */
public class IntelligentPaperCourseAdapter extends m_2<IntelligentPaperCourse> {
    public Context context;
    public String key;
    public IntelligentCourseViewHolder.CourseClickListener listener;

    public IntelligentPaperCourseAdapter(Context context, IntelligentCourseViewHolder.CourseClickListener listener) {
        super(context);
        this.context = context;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public a_2 c(ViewGroup parent, int viewType) {
        return new IntelligentCourseViewHolder(context, parent, listener);
    }
}
