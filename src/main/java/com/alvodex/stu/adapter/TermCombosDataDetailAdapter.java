/*
 * Nested list adapter that draws one row per TermCourseDataDetail: its type, its scale as percent
 * text and progress bar, and its count. Zero-scale rows stay in the list, so getItemCount still
 * counts them, but their layout is hidden. The bar uses the color string handed in by the outer
 * adapter, or a color resource when that string is empty. Each bind of a visible row then
 * registers a DataCountLayoutListener on the bar with this adapter, the holder and the scale.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.TermCourseDataDetail;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;

import app.adapter.DataCountLayoutListener;

import java.util.ArrayList;
import java.util.List;

public class TermCombosDataDetailAdapter extends RecyclerView.Adapter<TermCombosDataDetailAdapter.DataDetailViewHolder> {
    public List<TermCourseDataDetail> details;
    public Context context;
    public String color;

    public TermCombosDataDetailAdapter(Context context, String color) {
        this.context = context;
        details = new ArrayList<>();
        this.color = color;

    }

    @Override
    public void onBindViewHolder(final DataDetailViewHolder holder, final int position) {
        TermCourseDataDetail detail = details.get(position);
        int scale = detail.getScale();
        // Holders are recycled, so the else branch must set VISIBLE again for a row that an
        // earlier zero-scale bind hid.
        if (scale == 0) {
            holder.rlDataDetail.setVisibility(View.GONE);
        } else {
            holder.rlDataDetail.setVisibility(View.VISIBLE);
            holder.tvDataName.setText(detail.getType());
            // The scale is shown as given with a percent sign, e.g. 35 shows "35%". The same
            // number goes to setProgress.
            String present = String.valueOf(scale + "%");
            holder.tvPresent.setText(present);
            holder.pbDataProgress.setProgress(scale);
            // A non-empty color must be a string Color.parseColor accepts, such as "#RRGGBB"; any
            // other value throws.
            if (StringUtils.isNotEmpty(color)) {
                holder.pbDataProgress.setProgressColor(Color.parseColor(color));
            } else {
                holder.pbDataProgress.setProgressColor(ContextCompat.getColor(context, R.color.shit_yellow));
            }
            // The listener gets the scale of this bind and is added after the bar's progress and
            // color are set.
            holder.pbDataProgress.getViewTreeObserver().
                    addOnGlobalLayoutListener(new DataCountLayoutListener(this, holder, scale));
            // Count text is the number plus the unit character, e.g. 8 shows "8个".
            String count = String.valueOf(detail.getCount() + "个");
            holder.tvDataCount.setText(count);
        }
    }

    @Override
    public DataDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_term_type_data_detail, parent, false);
        return new TermCombosDataDetailAdapter.DataDetailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(details) ? 0 : details.size();
    }


    public void setItems(List<TermCourseDataDetail> details) {
        this.details.clear();
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    public static class DataDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_data_detail)
        public RelativeLayout rlDataDetail;
        @BindView(R.id.tv_data_name)
        public TextView tvDataName;
        @BindView(R.id.tv_data_count)
        public TextView tvDataCount;
        @BindView(R.id.pb_data_progress)
        public RoundCornerProgressBar pbDataProgress;
        @BindView(R.id.tv_present)
        public TextView tvPresent;

        public DataDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
