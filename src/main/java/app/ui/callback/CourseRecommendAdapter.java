/*
 * Recycler adapter whose items are map entries that pair a String key with a list of
 * CourseRecommend; every row is built as a CourseHeaderHolder.
 */
package app.ui.callback;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.CourseRecommend;
import com.alvodex.stu.ui.activity.TeacherRecommendCourseActivity;

import app.adapter.CourseHeaderHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;
import java.util.Map;

public class CourseRecommendAdapter extends RecyclerArrayAdapter<Map.Entry<String, List<CourseRecommend>>> {
    public final TeacherRecommendCourseActivity activity;

    public CourseRecommendAdapter(TeacherRecommendCourseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * viewType is ignored, so each row uses the same holder type; the holder gets
     * activity.activity rather than the context passed to the constructor.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHeaderHolder(activity.activity, parent);
    }
}
