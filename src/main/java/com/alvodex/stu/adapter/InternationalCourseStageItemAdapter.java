/*
 * Lists international course stages in a RecyclerView, each row showing a cover picture and a
 * name. updateItems replaces the owned list and refreshes. Binding loads the cover from an app
 * resource and wires a throttled click. The click logs a tracking event and opens
 * InternationalStageActivity with the item's id, its name and the adapter's kingCatalog flag.
 */
package com.alvodex.stu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.InternationalCourseStageItem;
import com.alvodex.stu.ui.activity.InternationalStageActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.EventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InternationalCourseStageItemAdapter extends RecyclerView.Adapter<InternationalCourseStageItemAdapter.ViewHolder> {

    public List<InternationalCourseStageItem> items;
    public Activity activity;
    /**
     * Set at construction and passed unchanged in the extras of every click.
     */
    public boolean kingCatalog;

    public InternationalCourseStageItemAdapter(Activity activity, boolean kingCatalog) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.kingCatalog = kingCatalog;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_cover)
        public SimpleDraweeView sdvCover;
        @BindView(R.id.tv_international_content)
        public TextView tvInternationalContent;
        @BindView(R.id.ll_international)
        public LinearLayout llInternational;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_international_course_stage_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final InternationalCourseStageItem item = items.get(position);
        holder.sdvCover.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/" + item.getCover()));
        holder.tvInternationalContent.setText(item.getName());
        // throttleFirst drops further clicks within one second of the first, so a double tap
        // starts the activity once. The item used is the one captured at this bind.
        RxView.clicks(holder.llInternational).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            EventTracker.reportCriticalPath("world_course_phase", "world_course");
            // These extras carry the item's id and name, with kingCatalog copied from the adapter.
            Bundle bundle = new Bundle();
            bundle.putInt("international_catalog_id", item.getId());
            bundle.putString("international_catalog_name", item.getName());
            bundle.putBoolean("international_catalog_the_king", kingCatalog);
            Intent intent = new Intent(activity, InternationalStageActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    public void updateItems(List<InternationalCourseStageItem> items) {
        // Copies into the owned list; the argument must be non-null, as addAll reads it after the
        // clear.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
