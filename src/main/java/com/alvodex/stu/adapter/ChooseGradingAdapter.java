/*
 * Renders preference items as a single-choice list of radio buttons in a RecyclerView. A tap
 * stores the tapped row in selectedPosition, rebinds every row so that only that row stays
 * checked, and reports the index through IntValueCallback. setItems replaces the contents and
 * refreshes the whole list.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BasePreferenceModel;

import app.audio.IntValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ChooseGradingAdapter extends RecyclerView.Adapter<ChooseGradingAdapter.ViewHolder> {
    public Context context;
    public List<BasePreferenceModel> items;
    public IntValueCallback listener;
    /**
     * Index of the checked row; -1 means nothing is selected, so no row matches it in
     * onBindViewHolder.
     */
    public int selectedPosition = -1;

    public ChooseGradingAdapter(Context context, IntValueCallback listener) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.radiobutton_choose_grading, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.radioButton.setText(items.get(position).getText());
        // The checked state is worked out again on every bind, because a recycled holder keeps
        // whatever state it last showed.
        holder.radioButton.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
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
            selectedPosition = getAdapterPosition();
            // Rebinding rows 0 to items.size() clears the old check and sets the new one; for
            // example, moving from row 2 to row 5 redraws both rows.
            ChooseGradingAdapter.this.notifyItemRangeChanged(0, items.size());
            listener.onValue(selectedPosition);
        }
    }

    public void setItems(List<BasePreferenceModel> items) {
        // The adapter copies the elements into its own list, so later changes to the caller's list
        // do not show until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
