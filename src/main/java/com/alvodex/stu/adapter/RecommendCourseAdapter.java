/*
 * Fills list rows from CourseRecommend items, showing the title, the parsed difficulty and the
 * type. The difficulty block is hidden when the parsed value is 0, and the type block when the
 * type is empty. One row, set through setSelectedPosition, gets a highlighted title colour. The
 * adapter only reads that position inside getView, so a new selection shows only once the rows are
 * rebuilt.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseRecommend;
import com.alvodex.stu.utils.tools.DifficultyParser;
import org.apache.commons.lang3.StringUtils;

import java.util.List;

public class RecommendCourseAdapter extends BaseAdapter {
    Context context;
    List<CourseRecommend> courses;
    /**
     * -1 matches no row, since positions start at 0, so nothing is highlighted until a position is
     * set.
     */
    private int selectedPosition = -1;
    private int highlightColor;
    private int normalColor;

    public RecommendCourseAdapter(Context context, List<CourseRecommend> courses) {
        this.context = context;
        this.courses = courses;
        // Both colours are resolved once here, so getView does not look them up for every row.
        highlightColor = context.getResources().getColor(R.color.current_yellow);
        normalColor = context.getResources().getColor(R.color.black);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        return getCourse(position);
    }

    public CourseRecommend getCourse(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseRecommend course = getCourse(position);

        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_course, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvRecommendCourseTitle.setText(course.getName());
        float difficulty = DifficultyParser.parse(course.getDifficulty());

        // Visibility is reset first because a recycled row may have been hidden for an earlier
        // item. Without this reset, a row reused after a zero-difficulty item would stay hidden.
        holder.llDifficulty.setVisibility(View.VISIBLE);
        // A difficulty of 0 hides the whole block without setting the rating. Any stale rating
        // stays in the view, but it is not shown.
        if (difficulty == 0.0F) {
            holder.llDifficulty.setVisibility(View.GONE);
        } else {
            holder.rbItemRecommendCourseDifficulty.setRating(difficulty);
        }

        String type = course.getType();
        holder.llType.setVisibility(View.VISIBLE);
        // isEmpty is true for both null and "". INVISIBLE keeps the block's space in the layout,
        // whereas the difficulty block uses GONE and collapses.
        if (StringUtils.isEmpty(type)) {
            holder.llType.setVisibility(View.INVISIBLE);
        } else {
            holder.tvItemRecommendCourseType.setText(type);
        }
        // Both branches set a colour, so a recycled row that was once highlighted returns to the
        // normal colour.
        if (position == selectedPosition) {
            holder.tvRecommendCourseTitle.setTextColor(highlightColor);
        } else {
            holder.tvRecommendCourseTitle.setTextColor(normalColor);
        }
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    static class ViewHolder {
        @BindView(R.id.tv_recommend_course_title)
        TextView tvRecommendCourseTitle;
        @BindView(R.id.rb_item_recommend_course_difficulty)
        RatingBar rbItemRecommendCourseDifficulty;
        @BindView(R.id.tv_item_recommend_course_type)
        TextView tvItemRecommendCourseType;
        @BindView(R.id.ll_item_recommend_course_type)
        LinearLayout llType;
        @BindView(R.id.ll_difficulty)
        LinearLayout llDifficulty;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
