/*
 * Lists tutor entries, one row each, showing a picture loaded from a URI, a shortened name, the
 * nationality, and a credential label on a rounded, coloured background. setBeans copies the data
 * and triggers a rebind, and onBindViewHolder fills the row from the bean at that position.
 */
package com.alvodex.stu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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
import com.alvodex.stu.model.TutorNaturalBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class TutorNaturalItemAdapter extends RecyclerView.Adapter<TutorNaturalItemAdapter.ViewHolder> {
    public TutorNaturalItemAdapter(Activity activity, boolean isChinese) {
        this.activity = activity;
        beans = new ArrayList<>();
        this.compactMode = isChinese;
    }

    public Activity activity;
    public boolean compactMode;

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TutorNaturalBean bean = beans.get(position);
        holder.iv_teacher.setImageURI(Uri.parse(bean.getUser_figure()));
        String name = bean.getUser_name();
        // Only the text before the first space is kept, so "First Last" becomes "First"; a name
        // without a space is shown whole.
        if(StringUtils.contains(bean.getUser_name()," ")){
            name = bean.getUser_name().split(" ")[0];
        }
        holder.name.setText(name);
        holder.country.setText(bean.getNationality());
        holder.natural.setText(bean.getCredential_type());

        // A new drawable per bind gives each row its own colour; one shared instance would make
        // every row show the colour set last.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The corner radius comes from the d5 dimension, converted to whole pixels.
        gd.setCornerRadius(activity.getResources().getDimensionPixelSize(R.dimen.d5));
        // The credential colour is expected without the leading '#', so it is prefixed here;
        // Color.parseColor throws IllegalArgumentException if the result is not a valid colour
        // string.
        gd.setColor(Color.parseColor("#" + bean.getCredential_color()));
        holder.natural.setBackground(gd);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(activity).inflate(R.layout.item_main_guide_tutor_natural
                , parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(beans) ? 0 : beans.size();
    }


    /**
     * Adapter-owned list; setBeans copies into it, so the caller's list can change afterwards
     * without affecting the rows.
     */
    public List<TutorNaturalBean> beans;

    public void setBeans(List<TutorNaturalBean> beans) {
        this.beans.clear();
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_teacher)
        public SimpleDraweeView iv_teacher;
        @BindView(R.id.natural)
        public TextView natural;
        @BindView(R.id.country)
        public TextView country;
        @BindView(R.id.name)
        public TextView name;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
