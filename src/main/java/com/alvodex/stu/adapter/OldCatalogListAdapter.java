/*
 * Lists course catalog entries, each row showing a title and description and reporting taps to one
 * listener. replaceCatalogs fills the adapter's own list and refreshes all rows. onBindViewHolder
 * picks the newer alias and profile fields when present and wires the row container to a throttled
 * click stream. The listener can be set at any time, since it is read only when a click arrives.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseCatalogBean;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OldCatalogListAdapter extends RecyclerView.Adapter<OldCatalogListAdapter.CatalogViewHolder>{
    public List<CourseCatalogBean> catalogs;
    public Context context;
    public CatalogClickListener catalogClickListener;

    public OldCatalogListAdapter(Context context) {
        this.context = context;
        this.catalogs = new ArrayList<>();
    }

    public void setCatalogClickListener(CatalogClickListener listener){
        this.catalogClickListener = listener;
    }


    @Override
    public OldCatalogListAdapter.CatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(context).inflate(R.layout.item_old_catalog_detail,
                parent, false);
        return new CatalogViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(CatalogViewHolder holder, int position) {
        final CourseCatalogBean catalog = catalogs.get(position);
        String studentAliasV1 = catalog.getStudent_alias_v1();
        // Prefers student_alias_v1 and falls back to student_alias only when v1 is null or empty.
        // The description below follows the same rule with profile_v2 and profile.
        if(StringUtils.isNotEmpty(studentAliasV1)) {
            holder.tvCatalogHeader.setText(studentAliasV1);
        } else {
            String studentAlias = catalog.getStudent_alias();
            holder.tvCatalogHeader.setText(studentAlias);
        }
        String profileV2 = catalog.getProfile_v2();
        if (StringUtils.isNotEmpty(profileV2)) {
            holder.tvCatalogDesc.setText(profileV2);
        } else {
            String profile = catalog.getProfile();
            holder.tvCatalogDesc.setText(profile);
        }
        // throttleFirst passes the first click and drops any others in the next 3000 ms: taps at
        // 0, 1000 and 3500 ms deliver only the ones at 0 and 3500. The catalog captured here is
        // the one bound at this position. Errors in the stream go to Logger.reportThrowable.
        RxView.clicks(holder.rlCatalog)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (catalogClickListener != null) {
                        catalogClickListener.onCatalogClick(catalog);
                    }
                }, Logger::reportThrowable);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(catalogs) ? 0 : catalogs.size();
    }

    /**
     * Copies the items into the adapter's list, so later changes to the caller's list are not
     * seen. notifyDataSetChanged rebinds every row.
     */
    public void replaceCatalogs(List<CourseCatalogBean> catalogList) {
        catalogs.clear();
        catalogs.addAll(catalogList);
        notifyDataSetChanged();
    }

    static class CatalogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_catalog_header)
        public TextView tvCatalogHeader;
        @BindView(R.id.tv_catalog_desc)
        public TextView tvCatalogDesc;
        @BindView(R.id.iv_catalog)
        public ImageView ivCatalog;
        @BindView(R.id.rl_catalog)
        public RelativeLayout rlCatalog;

        public CatalogViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface CatalogClickListener{
        void onCatalogClick(CourseCatalogBean course);
    }
}
