/*
 * Shows a list of course-name strings in a RecyclerView, one text row per entry. setItems replaces
 * the adapter's own list contents and calls notifyDataSetChanged, so the view asks getItemCount
 * again and rebinds. onCreateViewHolder inflates the row layout with the stored context, and the
 * holder binds its text view through ButterKnife. onBindViewHolder then writes the string at the
 * row's position into that view.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：学期能力覆盖的课表Adapter
 */
public class TermCombosAbilityCoverCourseAdapter extends RecyclerView.Adapter<TermCombosAbilityCoverCourseAdapter.AbilityCoverCourseViewHolder> {

    public Context context;
    //能力覆盖的课表
    public List<String> items;

    public TermCombosAbilityCoverCourseAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(AbilityCoverCourseViewHolder holder, int position) {
        holder.tvAbilityCoverCourse.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    public void setItems(List<String> items) {
        // Clears and copies instead of keeping the caller's list, so later changes to that list
        // are not shown until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public AbilityCoverCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_term_type_ability_cover_course, parent, false);
        return new AbilityCoverCourseViewHolder(view);
    }

    static class AbilityCoverCourseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ability_cover_course)
        public TextView tvAbilityCoverCourse;

        public AbilityCoverCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
