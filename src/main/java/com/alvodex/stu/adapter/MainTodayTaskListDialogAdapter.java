/*
 * Shows a dialog list of today's task courses, one row per course with its name and a finished or
 * unfinished icon. updateCourses replaces the course list together with the notesEnabled switch
 * and then redraws. onBindViewHolder reads both values to choose each row's icon.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.TaskCourse;

import java.util.ArrayList;
import java.util.List;

public class MainTodayTaskListDialogAdapter extends RecyclerView.Adapter<MainTodayTaskListDialogAdapter.MainTodayTaskListViewHolder> {

    public Context context;
    public List<TaskCourse> courses;
    /**
     * Set only through updateCourses. While it is false, the notes flags of every course are
     * ignored.
     */
    public boolean notesEnabled; // 是否有笔记

    public MainTodayTaskListDialogAdapter(Context context) {
        this.context = context;
        notesEnabled = false;
        courses = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(MainTodayTaskListViewHolder holder, int position) {
        TaskCourse course = courses.get(position);
        // If notes are enabled and a course is flagged for notes, the finished icon needs both the
        // course and its notes to be finished. Otherwise the course's finished state alone
        // decides. For example, notesEnabled true, isFlagNotes true, isFinished true and
        // isFinishedNotes false show the unfinished icon.
        if (notesEnabled) {
            if (course.isFlagNotes()) {
                if (course.isFinished() && course.isFinishedNotes())
                    holder.ivFinished.setImageResource(R.drawable.icon_today_task_finish);
                else holder.ivFinished.setImageResource(R.drawable.icon_today_task_unfinish);
            } else {
                if (course.isFinished())
                    holder.ivFinished.setImageResource(R.drawable.icon_today_task_finish);
                else holder.ivFinished.setImageResource(R.drawable.icon_today_task_unfinish);
            }
        } else {
            if (course.isFinished())
                holder.ivFinished.setImageResource(R.drawable.icon_today_task_finish);
            else
                holder.ivFinished.setImageResource(R.drawable.icon_today_task_unfinish);
        }
        holder.tvContent.setText(course.getCourseName());
    }

    @Override
    public MainTodayTaskListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View detailView = LayoutInflater.from(context).inflate(R.layout.item_main_today_task_dailog_list_detail,parent,false);
        return new MainTodayTaskListViewHolder(detailView);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(courses) ? 0 : courses.size();
    }

    /**
     * The flag is stored before the list is replaced, so the redraw from notifyDataSetChanged sees
     * both new values. The elements are copied into the adapter's own list, and the argument must
     * not be null.
     */
    public void updateCourses(List<TaskCourse> courses, boolean notesEnabled) {
        this.notesEnabled = notesEnabled;
        this.courses.clear();
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    static class MainTodayTaskListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.iv_finished)
        public ImageView ivFinished;

        public MainTodayTaskListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
