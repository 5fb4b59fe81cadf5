/*
 * Lists course detail strings in a RecyclerView, one item_receive_course_list row each. setItems
 * copies the strings and refreshes, onCreateViewHolder inflates a row, and onBindViewHolder sets
 * the text along with a marker background picked by the highlighted flag given at construction.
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

public class FamousCourseReceiveAdapter extends RecyclerView.Adapter<FamousCourseReceiveAdapter.ViewHolder> {
    public List<String> items;
    public Context context;
    /**
     * Fixed at construction; it picks the same marker colour for every row.
     */
    public boolean highlighted;

    public FamousCourseReceiveAdapter(Context context, boolean highlighted) {
        this.context = context;
        items = new ArrayList<>();
        this.highlighted = highlighted;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        final String courseDetail = items.get(position);
        // Yellow marker when highlighted, green otherwise, fetched from resources on each bind.
        if (highlighted) {//黄色
            holder.tvCourseTips.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_f0ad00));
        } else {//绿色
            holder.tvCourseTips.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_a4cf00));
        }
        holder.tvCourseDetail.setText(courseDetail);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_receive_course_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // items is never null here, so this is its size, and 0 when it is empty.
        return ListU.isEmpty(items) ? 0 : items.size();
    }
    /**
     * The strings are copied into the adapter's own list, so the caller's list can change without
     * affecting the rows; a null argument throws from addAll.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_tips)
        public TextView tvCourseTips;
        @BindView(R.id.tv_course_detail)
        public TextView tvCourseDetail;

        public ViewHolder(View view) {
            super(view);
            // Fills both @BindView fields from the row view; they stay null until then.
            ButterKnife.bind(this, view);
        }
    }
}
