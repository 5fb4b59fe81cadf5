/*
 * Shows course catalog entries in a RecyclerView, each with an icon looked up by catalog name, its
 * student_alias as title, and a throttled click sent to OnCatalogClickListener. A row whose name
 * equals highlightName plays the applaud animation when it is bound, and highlightName is then
 * cleared. highlightCatalog posts a MainCatalogKgUpdateTask with the name 700 ms later.
 * playApplaudAnimation shows the animation view and posts a HideViewTask 1000 ms later.
 */
package com.alvodex.stu.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseCatalogBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.adapter.HideViewTask;
import app.adapter.MainCatalogKgUpdateTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainCatalogKgAdapter extends RecyclerView.Adapter<MainCatalogKgAdapter.CatalogKgViewHolder> {

    public Activity activity;
    public List<CourseCatalogBean> catalogs;
    /**
     * Null or empty means no row animates. The first bind that matches it clears it, so each
     * assigned value plays the animation at most once.
     */
    public String highlightName;
    public OnCatalogClickListener clickListener;

    public interface OnCatalogClickListener {
        void onCatalogClick(CourseCatalogBean course);
    }

    public void setOnCatalogClickListener(OnCatalogClickListener listener) {
        this.clickListener = listener;
    }

    public MainCatalogKgAdapter(Activity activity) {
        this.activity = activity;
        this.catalogs = new ArrayList<>();

    }


    @Override
    public CatalogKgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_main_catalog_kg, parent, false);
        return new CatalogKgViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CatalogKgViewHolder holder, int position) {
        final CourseCatalogBean courseCatalogBean = catalogs.get(position);
        // The icon request size: the d29 dimension in pixels, used for both width and height.
        int dimensionPixelSize = CommApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.d29);
        String name = courseCatalogBean.getName();
        if (StringUtils.isNotEmpty(name)) {
            holder.ivKindergartenHistoryCatalogImage.setController(FrescoImageLoader.buildSizedController(StaticResources.getKindergartenHistoryIconUri(name), dimensionPixelSize, dimensionPixelSize));
            holder.ivKindergartenHistoryCatalogImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Fixed 20 px on each side, not scaled by screen density.
            holder.ivKindergartenHistoryCatalogImage.setPadding(20,20,20,20);
        } else {
            // Clearing the controller stops a recycled holder from showing the icon of the row it
            // displayed before.
            holder.ivKindergartenHistoryCatalogImage.setController(null);
        }
        holder.tvKindergartenHistoryCatalogTitle.setText(courseCatalogBean.getStudent_alias());
        // If the matching row is not bound now, highlightName stays set and the animation plays
        // whenever that row is next bound.
        if (StringUtils.isNotEmpty(highlightName) && StringUtils.equals(highlightName, courseCatalogBean.getName())) {
            playApplaudAnimation(holder.viewAnimation);
            // 一旦播放过一次，后续不再需要播放
            highlightName = null;
        }
        // Each bind subscribes anew with the bean captured for this position. throttleFirst passes
        // only the first click in each 500 ms window, so a quick double tap reports one click, and
        // errors go to Logger.reportThrowable.
        RxView.clicks(holder.rlCatalog).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (clickListener != null) {
                clickListener.onCatalogClick(courseCatalogBean);
            }
        }, Logger::reportThrowable);
    }


    @Override
    public int getItemCount() {
        return ListU.isEmpty(catalogs) ? 0 : catalogs.size();
    }

    static class CatalogKgViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rl_catalog)
        public RelativeLayout rlCatalog;
        @BindView(R.id.iv_kindergarten_history_catalog_image)
        public SimpleDraweeView ivKindergartenHistoryCatalogImage;
        @BindView(R.id.tv_kindergarten_history_catalog_title)
        public TextView tvKindergartenHistoryCatalogTitle;
        @BindView(R.id.view_animation)
        public LinearLayout viewAnimation;

        public CatalogKgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Replaces every item and redraws all rows; highlightName is left unchanged.
     */
    public void setData(List<CourseCatalogBean> data) {
        catalogs.clear();
        catalogs.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 高亮目录
     */
    public void highlightCatalog(String name) {
        // A null name is ignored. new Handler() binds to the calling thread's Looper, so this must
        // run on a thread that has one, normally the main thread.
        if (name == null) return;
        new Handler().postDelayed(new MainCatalogKgUpdateTask(this, name), 700);
    }

    public void playApplaudAnimation(View view) {
        Animation animation= AnimationUtils.loadAnimation(activity,R.anim.applaud_animation);
        // Made visible before the animation starts. HideViewTask receives this adapter and the
        // view and runs 1000 ms later.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
        new Handler().postDelayed(new HideViewTask(this,view), 1000);
    }
}
