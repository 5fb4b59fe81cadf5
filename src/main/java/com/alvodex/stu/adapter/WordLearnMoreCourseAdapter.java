/*
 * Feeds a RecyclerView with TaskCourse rows. setCourses copies the given courses into the
 * adapter's own list and redraws everything. onBindViewHolder fills each row in turn: cover image,
 * title, national knowledge line, course-type label and, for finished courses, a grade badge. It
 * also subscribes a throttled click stream that reports the row's course to the optional
 * CourseClickListener. The holder's view fields come from ButterKnife.bind, which relies on the
 * companion binding class.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.TaskCourse;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.CourseIntroRepository;
import app.util.Logger;
import app.util.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WordLearnMoreCourseAdapter extends RecyclerView.Adapter<WordLearnMoreCourseAdapter.WordCourseViewHolder> {
    public Context context;
    /**
     * List owned by the adapter. setCourses copies into it rather than keeping the caller's list.
     */
    public List<TaskCourse> courses;
    /**
     * Optional. It may be null or set late, because it is checked only when a click arrives.
     */
    public CourseClickListener clickListener;

    public WordLearnMoreCourseAdapter(Context context) {
        this.context = context;
        courses = new ArrayList<>();
    }

    public void setOnCourseClickListener(CourseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(WordCourseViewHolder holder, int position) {
        final TaskCourse course = courses.get(position);

        // Both sides come from d85, so the cover is requested as a square of that many pixels.
        final int coverW = context.getResources().getDimensionPixelOffset(R.dimen.d85);
        final int coverH = context.getResources().getDimensionPixelOffset(R.dimen.d85);
        String cover = course.getCover();
        if (StringUtils.isNotEmpty(cover)) {
            // A non-empty cover is a relative name, so it is joined to the server host. For
            // example, "a.jpg" becomes host + "picture/small/data/a.jpg".
            cover = StudentApplication.getServerInfo().getServerHost() + "picture/small/data/" + cover;
            holder.sdvCover.setController(FrescoImageLoader.buildSizedController(cover, coverW, coverH));
        } else {
            // Null or empty cover falls back to the local course_default_no_course drawable at the
            // same size.
            holder.sdvCover.setController(FrescoImageLoader.buildResourceController(R.drawable.course_default_no_course, coverW, coverH));
        }

        String name = course.getCourseName();
        if (StringUtils.isNotEmpty(name)) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(name);
        } else {
            // INVISIBLE keeps the title's space in the layout, whereas GONE would collapse it.
            holder.tvTitle.setVisibility(View.INVISIBLE);
        }

        String task = course.getNationalKnowledge();
        // Visibility follows whether national knowledge is present. The text below is always set
        // to the label followed by that value.
        if (StringUtils.isEmpty(task)) {
            holder.tvTodayTaskKnowledge.setVisibility(View.GONE);
        } else {
            holder.tvTodayTaskKnowledge.setVisibility(View.VISIBLE);
        }
        holder.tvTodayTaskKnowledge.setText(context.getString(R.string.main_knowledge) + task);
        // The international knowledge line is hidden for every row in this adapter.
        holder.tvTodayTaskInternationalKnowledge.setVisibility(View.GONE);

        String type = CourseIntroRepository.getCourseTypeV22(course);
        // The level view stays visible only when a course type string is found. INVISIBLE keeps
        // its space, and the label text is still set below.
        if (StringUtils.isNotEmpty(type)) {
            holder.tvLevel.setVisibility(View.VISIBLE);
        } else {
            holder.tvLevel.setVisibility(View.INVISIBLE);
        }
        holder.tvLevel.setText(String.valueOf(CourseIntroRepository.getCourseTypeLabel(type, false)));

        //完成情况
        if (course.isFinished()) {
            holder.vShape.setVisibility(View.VISIBLE);
            String mark = course.getMark();
            if (StringUtils.isNotEmpty(mark)) {
                // "A_PLUS" shows the localized description. Any other mark is shown as its raw
                // string.
                if (mark.equals("A_PLUS")) {
                    holder.tvCompletion.setText(context.getString(R.string.result_a_plus_desc));
                } else {
                    holder.tvCompletion.setText(mark);
                }
                holder.tvCompletion.setVisibility(View.VISIBLE);

                // The background is picked per grade. A mark other than these five leaves the
                // background the view already had, which for a recycled row is the previous
                // course's.
                switch (mark) {
                    case "A_PLUS":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_plus));
                        break;
                    case "A":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a));
                        break;
                    case "B":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_b));
                        break;
                    case "C":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_c));
                        break;
                    case "D":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_d));
                        break;
                }

            } else {
                holder.tvCompletion.setVisibility(View.GONE);
            }
        } else {
            // Hiding both views here resets a recycled view that may still show a finished
            // course's overlay and badge.
            holder.vShape.setVisibility(View.GONE);
            holder.tvCompletion.setVisibility(View.GONE);
        }

        // A click stream is subscribed on every bind. The listener is read at click time, so it
        // may be set after binding. Errors go to Logger.
        RxView.clicks(holder.rlItem).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(view -> {
            if (clickListener != null) {
                clickListener.onCourseClick(course);
            }
        }, Logger::reportThrowable);
    }

    @Override
    public WordCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching to the RecyclerView.
        View v = inflater.inflate(R.layout.item_word_learn_more_course, parent, false);
        return new WordCourseViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is empty, otherwise its size.
        return ListU.isEmpty(courses) ? 0 : courses.size();
    }

    public void setCourses(List<TaskCourse> courses) {
        // Clearing before copying means passing the adapter's own courses list leaves it empty.
        // notifyDataSetChanged then rebinds all rows.
        this.courses.clear();
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    /**
     * Row holder. Its view fields are filled by the binding class above when ButterKnife.bind
     * runs.
     */
    static class WordCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.sdv_cover)
        public SimpleDraweeView sdvCover;
        @BindView(R.id.v_shape)
        public View vShape;
        @BindView(R.id.tv_completion)
        public TextView tvCompletion;
        @BindView(R.id.iv_micro)
        public ImageView ivMicro;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_today_task_knowledge)
        public TextView tvTodayTaskKnowledge;
        @BindView(R.id.tv_today_task_international_knowledge)
        public TextView tvTodayTaskInternationalKnowledge;
        @BindView(R.id.tv_level)
        public TextView tvLevel;
        @BindView(R.id.v_catalog)
        public View vCatalog;

        public WordCourseViewHolder(View itemView) {
            super(itemView);
            // The Unbinder returned by bind is not kept, so the fields stay set for the holder's
            // lifetime.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the TaskCourse that was bound to the tapped row.
     */
    public interface CourseClickListener {
        void onCourseClick(TaskCourse course);
    }
}
