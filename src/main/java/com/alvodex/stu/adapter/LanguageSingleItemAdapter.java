/*
 * Feeds a RecyclerView with language items; each row shows a cover icon and a name, and a tap
 * opens a detail screen. At construction the adapter reads an icon list from a cached config file.
 * Binding then picks each row's icon by matching the item's type against that list. Callers
 * replace the rows through setItems, which refills the adapter's own list and redraws everything.
 */
package com.alvodex.stu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.LanguageSingleCoverIcon;
import com.alvodex.stu.model.LanguageSingleItem;
import com.alvodex.stu.ui.activity.LanguageSingleItemDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;

import app.adapter.LanguageCoverIconTypeToken;
import app.util.AppCache;
import app.util.EventTracker;
import app.util.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LanguageSingleItemAdapter extends RecyclerView.Adapter<LanguageSingleItemAdapter.ViewHolder> {

    public List<LanguageSingleItem> items;
    public List<LanguageSingleCoverIcon> coverIcons;
    public Activity activity;
    public int iconSize = 0;//封面的宽度 =  高度

    public LanguageSingleItemAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        coverIcons = new ArrayList<>();
        // Resolved once here rather than on every bind, and used as both the width and the height
        // of each requested icon.
        iconSize = CommApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.d45);
        loadCoverIcons();
    }

    /**
     * When the config text is empty or the JSON does not parse, coverIcons stays the empty list
     * from the constructor, so rows show no icon.
     */
    private void loadCoverIcons() {
        String coverString = AppCache.readConfigText("catalog/national_catalog_icon.json");
        if (StringUtils.isNotEmpty(coverString)) {
            try {
                // The type token supplies the generic list type that Gson needs to build
                // LanguageSingleCoverIcon elements.
                coverIcons = GsonU.convert(coverString, new LanguageCoverIconTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public LanguageSingleItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.item_language_item, parent, false);
        return new LanguageSingleItemAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LanguageSingleItemAdapter.ViewHolder holder, int position) {
        final LanguageSingleItem item = items.get(position);
        // Clearing first keeps a recycled row from still showing the previous item's icon when no
        // type matches this item.
        holder.ivLanguageCover.setController(null);
        if (ListU.notEmpty(coverIcons)) {
            // The loop does not stop at the first match, so if several icons share a type, the
            // last one in the list wins.
            for (int i = 0; i < coverIcons.size(); i++) {
                LanguageSingleCoverIcon coverIcon = coverIcons.get(i);
                if (StringUtils.equals(item.getType(), coverIcon.getType())){
                    String icon_name = coverIcon.getIcon_image();
                    holder.ivLanguageCover.setController(FrescoImageLoader.buildSizedController(AppCache.getNationalCatalogIconUri(icon_name), iconSize , iconSize));
                }
            }
        }
        holder.tvLanguageText.setText(item.getName());
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap starts the detail screen once.
        RxView.clicks(holder.llLanguage).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                EventTracker.reportCriticalPath("language_single_course", "china_course");

                Bundle bundle = new Bundle();
                // The id and name travel under these keys, and the receiving activity must read
                // the same names.
                bundle.putInt("international_catalog_id", item.getId());
                bundle.putString("international_catalog_name", item.getName());
                Intent intent = new Intent(activity, LanguageSingleItemDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not show up. A null argument makes addAll throw after the list has already been cleared.
     */
    public void setItems(List<LanguageSingleItem> lisItems) {
        items.clear();
        items.addAll(lisItems);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_language)
        public LinearLayout llLanguage;
        @BindView(R.id.tv_language_text)
        public TextView tvLanguageText;
        @BindView(R.id.iv_language_cover)
        public SimpleDraweeView ivLanguageCover;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
