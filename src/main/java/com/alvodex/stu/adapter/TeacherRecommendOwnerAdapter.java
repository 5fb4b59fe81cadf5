/*
 * Feeds a list of owners to a list view, one row per owner, and marks rows whose owner is the
 * source of a new notification. updateData replaces both lists in place and asks the view to
 * redraw. getView then builds or reuses a row, binds its holder once, and fills the avatar, name,
 * group, course count and new marker for the owner at that position.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Owner;
import com.facebook.drawee.view.SimpleDraweeView;

import app.model.NotificationMessage;
import app.model.NotificationSource;
import app.util.FrescoImageLoader;
import app.util.StaticResources;

import java.util.ArrayList;
import java.util.List;

public class TeacherRecommendOwnerAdapter extends BaseAdapter {
    public Context context;
    public List<Owner> owners;
    public List<NotificationMessage> newSources;

    public TeacherRecommendOwnerAdapter(Context context) {
        this.context = context;
        owners = new ArrayList<>();
        newSources = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own lists rather than keeping the caller's lists, so
     * changes the caller makes afterwards do not reach the rows until the next call.
     */
    public void updateData(List<Owner> owners, List<NotificationMessage> newSources) {
        this.owners.clear();
        this.owners.addAll(owners);
        this.newSources.clear();
        this.newSources.addAll(newSources);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return owners.size();
    }

    @Override
    public Owner getItem(int position) {
        return owners.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a slot in the list, not a particular
        // owner, and can change after updateData.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Owner owner = getItem(position);

        ViewHolder holder;

        // A recycled row already carries its holder as its tag, so inflating and binding happen
        // only for new rows.
        if (convertView == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_recommend_owner, null);
            holder = new ViewHolder(view);
            convertView = view;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String figUrl = owner.getFigureUrl();
        if (StringUtils.isNotEmpty(figUrl)) {
            holder.ivItemOwnerAvatar.setController(FrescoImageLoader.buildSizedController(figUrl, 50, 50));
        } else {
            // no avatar of its own: fall back to the default one
            holder.ivItemOwnerAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUrl(), 50, 50));

        }

        String displayName = getDisplayName(owner);
        // Name and group use INVISIBLE rather than GONE, so an empty field still keeps its space
        // in the row.
        if (StringUtils.isNotEmpty(displayName)) {
            holder.tvTeacherName.setText(displayName);
            holder.tvTeacherName.setVisibility(View.VISIBLE);
        } else
            holder.tvTeacherName.setVisibility(View.INVISIBLE);

        if (StringUtils.isEmpty(owner.getGroup_name()))
            holder.tvItemOwnerGroupName.setVisibility(View.INVISIBLE);
        else {
            holder.tvItemOwnerGroupName.setVisibility(View.VISIBLE);
            holder.tvItemOwnerGroupName.setText(owner.getGroup_name());
        }
        int totalCourse = owner.getCourseCount();
        holder.tvItemOwnerTotalCourse.setText(String.valueOf(totalCourse));
        holder.tvItemOwnerTotalCourse.setVisibility(View.VISIBLE);
        // The marker is reset first because a recycled row may still show it for an earlier owner,
        // and the loop below only ever sets it visible. For example, with three notifications, any
        // one whose source id equals this owner's id shows the marker.
        holder.tvNew.setVisibility(View.GONE);
        // mark owners that have a new notification
        if (ListU.notEmpty(newSources)) {
            for (NotificationMessage notification : newSources) {
                NotificationSource source = notification.getSource();
                if (source != null && source.getId().equals(owner.getId()))
                    holder.tvNew.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_owner_total_course)
        public TextView tvItemOwnerTotalCourse;
        @BindView(R.id.tv_item_owner_group_name)
        public TextView tvItemOwnerGroupName;
        @BindView(R.id.iv_item_owner_avatar)
        public SimpleDraweeView ivItemOwnerAvatar;
        @BindView(R.id.tv_teacher_name)
        public TextView tvTeacherName;
        @BindView(R.id.tv_new)
        public TextView tvNew;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the first non-empty value of alias, nickname and username, in that order. It returns
     * null for a null owner or when all three are empty, and getView then hides the name.
     */
    private String getDisplayName(Owner owner) {
        String res = null;
        if (owner == null)
            return res;
        if (StringUtils.isNotEmpty(owner.getAlias())) {
            res = owner.getAlias();
            return res;
        } else {
            if (StringUtils.isNotEmpty(owner.getNickname()))
                res = owner.getNickname();
            else if (StringUtils.isNotEmpty(owner.getUsername()))
                res = owner.getUsername();
        }
        return res;
    }
}
