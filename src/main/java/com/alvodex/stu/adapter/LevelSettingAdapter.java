/*
 * Shows a list of GradingBean texts as single-choice radio buttons in a RecyclerView and reports
 * the chosen position through an IntValueCallback. setData replaces the items and resets the
 * selection. A click in a ViewHolder writes its position into the shared selectedPosition, rebinds
 * every row so onBindViewHolder checks only that one, and then calls the callback.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.GradingBean;

import app.audio.IntValueCallback;

import java.util.ArrayList;
import java.util.List;

public class LevelSettingAdapter extends RecyclerView.Adapter<LevelSettingAdapter.ViewHolder> {

    public Context context;
    public List<GradingBean> gradingBeans;
    /**
     * -1 means no row is checked, because it equals no adapter position.
     */
    public int selectedPosition = -1;
    public IntValueCallback listener;


    public LevelSettingAdapter(Context context, IntValueCallback listener) {
        this.context = context;
        this.gradingBeans = new ArrayList<>();
        this.listener = listener;
    }

    public void setData(List<GradingBean> data, boolean clear) {
        // The selection is reset to -1 before the new items go in, so a checked index never
        // carries over to a different list.
        selectedPosition = -1;
        gradingBeans.clear();
        gradingBeans.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public LevelSettingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.radiobutton_preference, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LevelSettingAdapter.ViewHolder holder, int position) {
        holder.radioButton.setText(gradingBeans.get(position).getText());
        holder.radioButton.setChecked(position == selectedPosition);
        // The radio button's parent in radiobutton_preference must be a RelativeLayout, or this
        // cast throws ClassCastException. Margins are reapplied on each bind: d10 left and right,
        // d9 top and bottom.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.radioButton.getLayoutParams();
        params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.d10);
        params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.d10);
        params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.d9);
        params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.d9);
        holder.radioButton.setLayoutParams(params);

    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 rows.
        return ListU.isEmpty(gradingBeans) ? 0 : gradingBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.radioButton)
        public RadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            radioButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a layout is pending.
            // In that case no row ends up checked and -1 reaches the listener.
            selectedPosition = getAdapterPosition();
            // Rebinding the whole range, not just the clicked row, also unchecks the row that was
            // checked before, since each bind compares its position with selectedPosition.
            LevelSettingAdapter.this.notifyItemRangeChanged(0, gradingBeans.size());
            listener.onValue(selectedPosition);
        }
    }
}
