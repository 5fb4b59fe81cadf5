/*
 * Shows one row per ability-course category: its type as the title, its count followed by 课, and a
 * nested vertical list of at most two course details drawn by
 * TermCombosAbilityCourseDetailAdapter. When a category has three or more details, a "view all"
 * link opens AbilityQualityShowDetailActivity with the full list, the title and both flags in a
 * Bundle. A click on a detail in any nested list is forwarded to the one OnDetailClickListener
 * held by this adapter. setCourses replaces the data and redraws every row.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.TermCourseAbilityCourse;
import com.alvodex.stu.model.TermCourseAbilityCourseDetail;
import com.alvodex.stu.ui.activity.AbilityQualityShowDetailActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 技能课程分类及课程数量统计
 */
public class TermCombosAbilityCourseAdapter extends RecyclerView.Adapter<TermCombosAbilityCourseAdapter.AbilityCourseViewHolder> {
    public Context             context;
    /**
     * Not read during binding; it is only passed on to the detail activity as ITEM_ALLOW_TO_CLICK.
     */
    public boolean             allowItemClick;
    /**
     * Passed to every nested detail adapter and to the detail activity as TERM_FROM_REPORTER.
     */
    public boolean             fromReporter;
    /**
     * Owned by the adapter and never replaced; setCourses copies elements into it, so the caller's
     * list is not kept.
     */
    public List<TermCourseAbilityCourse>    courses;
    public OnDetailClickListener   detailListener;

    public TermCombosAbilityCourseAdapter(Context context, boolean allowItemClick, boolean fromReporter) {
        this.context = context;
        this.courses = new ArrayList<>();
        this.allowItemClick = allowItemClick;
        this.fromReporter = fromReporter;
    }

    public void setOnDetailClickListener(OnDetailClickListener detailListener) {
        this.detailListener = detailListener;
    }

    @Override
    public void onBindViewHolder(AbilityCourseViewHolder holder, int position) {
        final TermCourseAbilityCourse course = courses.get(position);
        final String ablityType = course.getType();
        holder.tvTermDataTitle.setText(ablityType);
        // The count is shown with the suffix 课, e.g. a count of 5 shows as 5课.
        holder.tvTermDataCount.setText(course.getCount() + "课");

        final List<TermCourseAbilityCourseDetail> list = course.getList();
        // With a null or empty child list, the "view all" link is hidden and the adapter on
        // rvShowData is cleared.
        if (ListU.notEmpty(list)) {
            // A new layout manager and nested adapter are built on every bind, so a recycled
            // holder never shows the previous row's details.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rvShowData.setLayoutManager(manager);
            TermCombosAbilityCourseDetailAdapter adapter;
            // Example: 2 details are all shown and the link is hidden; 5 details show only the
            // first two and reveal the link.
            if (list.size() < 3) {
                //子列表没有超过两个,全部显示
                adapter = new TermCombosAbilityCourseDetailAdapter(context, true, fromReporter);
                adapter.setItems(list);
                holder.tvCourseScanAll.setVisibility(View.GONE);
            } else {
                //超过两个显示前两个,查看全部可点击
                adapter = new TermCombosAbilityCourseDetailAdapter(context, true, fromReporter);
                // subList is a view onto the category's list, but setItems copies its elements, so
                // the nested adapter holds its own two-item list.
                adapter.setItems(list.subList(0, 2));
                holder.tvCourseScanAll.setVisibility(View.VISIBLE);
                //点击查看全部,跳转详情
                final ArrayList<TermCourseAbilityCourseDetail> allList = new ArrayList<>();
                allList.addAll(list);
                // throttleFirst drops further taps for 1000 ms after an accepted one, so a quick
                // double tap opens a single activity.
                RxView.clicks(holder.tvCourseScanAll)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(aVoid -> {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("TERM_ABILITY_LIST", allList);
                            bundle.putString("TERM_ABILITY_TITLE", ablityType);
                            bundle.putBoolean("ITEM_ALLOW_TO_CLICK", allowItemClick);
                            bundle.putBoolean("TERM_FROM_REPORTER", fromReporter);
                            Intent intent = new Intent(context, AbilityQualityShowDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        });
            }
            // Forwards the nested click to this adapter's listener, which is read at click time,
            // so it must be set before a detail is tapped.
            adapter.setOnDetailClickListener(new TermCombosAbilityCourseDetailAdapter.OnDetailClickListener() {
                @Override
                public void onDetailClick(TermCourseAbilityCourseDetail courseAbilityCourseDetail) {
                    detailListener.onDetailClick(courseAbilityCourseDetail);
                }
            });
            holder.rvShowData.setAdapter(adapter);
        } else {
            holder.tvCourseScanAll.setVisibility(View.GONE);
            holder.rvShowData.setAdapter(null);
        }

    }

    @Override
    public AbilityCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_term_type_course_ability, parent, false);
        return new AbilityCourseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until courses have been set, because courses starts as an empty list.
        if (ListU.isEmpty(courses)) {
            return 0;
        } else {
            return courses.size();
        }
    }

    public void setCourses(List<TermCourseAbilityCourse> courses) {
        // Clear then addAll replaces the contents in place. A null argument fails in addAll after
        // the list has already been cleared.
        this.courses.clear();
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    /**
     * Looks up its four views in the constructor, so every field is set once the holder exists.
     */
    static class AbilityCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_term_data_title)
        public TextView tvTermDataTitle;
        @BindView(R.id.tv_term_data_count)
        public TextView tvTermDataCount;
        @BindView(R.id.rv_show_data)
        public RecyclerView rvShowData;
        @BindView(R.id.tv_course_scan_all)
        public TextView tvCourseScanAll;

        public AbilityCourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the detail that was clicked in the nested list of any row.
     */
    public interface OnDetailClickListener {
        void onDetailClick(TermCourseAbilityCourseDetail courseAbilityCourseDetail);
    }
}
