/*
 * Shows one row per TermCourseStructureDetail. Each row has a color swatch taken from the detail's
 * color string, or grey_light when that string is empty, plus its text, plus its scale as a
 * percentage only when the scale is nonzero. The complex adapter creates one of these for each
 * detail entry it binds and fills it through setItems, which replaces the contents and refreshes
 * every row.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import app.di.TermCourseStructureDetail;

import java.util.ArrayList;
import java.util.List;

public class TermCombosCourseStructureDetailColorAdapter extends RecyclerView.Adapter<TermCombosCourseStructureDetailColorAdapter.CourseStructureColorViewHolder> {
    public Context context;
    public List<TermCourseStructureDetail> items;


    public TermCombosCourseStructureDetailColorAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(CourseStructureColorViewHolder holder, int position) {
        TermCourseStructureDetail detail = items.get(position);
        String color = detail.getColor();
        // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot parse.
        if (StringUtils.isNotEmpty(color)) {
            holder.tvTypeColor.setBackgroundColor(Color.parseColor(color));
        } else {
            holder.tvTypeColor.setBackgroundColor(context.getResources().getColor(R.color.grey_light));
        }
        // A zero scale hides the percentage with INVISIBLE, which keeps its layout space. A scale
        // of 35 shows "35%".
        if (detail.getScale() != 0) {
            holder.tvTypeDesc.setText(detail.getText());
            holder.tvTypePresent.setVisibility(View.VISIBLE);
            holder.tvTypePresent.setText(String.valueOf(detail.getScale() + "%"));
        } else {
            holder.tvTypeDesc.setText(detail.getText());
            holder.tvTypePresent.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public CourseStructureColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_term_type_course_reporter_type_color, parent, false);
        return new CourseStructureColorViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Copies datas into the adapter's own list. ArrayList.addAll throws NullPointerException when
     * datas is null.
     */
    public void setItems(List<TermCourseStructureDetail> datas) {
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }

    static class CourseStructureColorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_color)
        public TextView tvTypeColor;
        @BindView(R.id.tv_type_desc)
        public TextView tvTypeDesc;
        @BindView(R.id.tv_type_present)
        public TextView tvTypePresent;

        public CourseStructureColorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
