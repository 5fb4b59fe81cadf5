/*
 * Recycler adapter for intelligent paper courses. Every row uses the same course holder, built
 * with the context and the click listener given to the constructor, so all course taps report to
 * that one listener.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.IntelligentPaperCourse;

import app.ui.adapter.IntelligentCourseViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class IntelligentPaperCourseAdapter extends RecyclerArrayAdapter<IntelligentPaperCourse> {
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
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one layout only, so viewType is ignored.
        return new IntelligentCourseViewHolder(context, parent, listener);
    }
}
