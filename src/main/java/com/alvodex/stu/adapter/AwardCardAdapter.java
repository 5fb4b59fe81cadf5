/*
 * Shows a RecyclerView of award cards built from a list of group awards. Binding derives each
 * award's type from its code, draws the card and wires a throttled click that hands the award to
 * an optional listener.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.WalletModel;
import com.alvodex.stu.views.AwardCardView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.AwardCardView2;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AwardCardAdapter extends RecyclerView.Adapter<AwardCardAdapter.ItemViewHolder> {

    public List<WalletModel.GroupAwardEntity> awards;
    public OnAwardClickListener listener;
    public final Context context;

    public AwardCardAdapter(Context context) {
        this.context = context;
        awards = new ArrayList<>();
    }

    public void setAwards(List<WalletModel.GroupAwardEntity> data) {
        // Keeps the given list itself rather than a copy, then redraws every item.
        this.awards = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        WalletModel.GroupAwardEntity award = awards.get(position);
        // The type derived from the code is also written back onto the award, so the listener
        // receives an entity whose type is already set.
        int award_type = AwardCardView2.getAwardType(award.getAwardCode());
        award.setAwardType(award_type);
        String code = award.getAwardCode();
        holder.awardCardView.bindAward(award_type, code, award.getExpireDate(), "0");
        // A new click subscription is made on every bind; throttleFirst passes the first click and
        // drops further clicks for the next 1000 ms, and errors go to Logger.reportThrowable.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks.
                    if (listener != null)
                        listener.onAwardClick(award);
                }, Logger::reportThrowable);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout parameters, but leaves attaching the view
        // to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.item_award_card, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(awards) ? 0 : awards.size();
    }

    public void setOnAwardClickListener(OnAwardClickListener listener) {
        this.listener = listener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_card_center)
        public AwardCardView awardCardView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAwardClickListener {
        void onAwardClick(WalletModel.GroupAwardEntity award);
    }
}
