/*
 * Lists teachers for a ListView-style widget; each row shows a name, an avatar, a selected-row
 * name color and a mark when the teacher has a course recommendation. getView reuses rows through
 * the Holder kept in the view tag. isCourseRecommend decides the mark by reading the two
 * notification singletons taken in the constructor. setSelectedPosition moves the highlight and
 * redraws, and hasRecommend records whether any drawn row had a recommendation.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Owner;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.config.NotificationCache;
import app.config.NotificationSourceCache;

import java.util.List;

public class RecommendTeacherAdapter extends BaseAdapter {
    public int selectedColor;
    public int normalColor;
    /**
     * Held by reference as passed in, not copied; a null list gives a count of zero.
     */
    public List<Owner> owners;
    public Context context;
    /**
     * -1 highlights no row, since list positions start at 0.
     */
    public int selectedPosition;
    public NotificationCache teacherManager;
    public NotificationSourceCache relationManager;
    /**
     * getView sets this to true when a drawn row has a recommendation and never sets it false, so
     * only setHasRecommend clears it.
     */
    public boolean hasRecommend;

    public RecommendTeacherAdapter(Context context, List<Owner> list) {
        selectedPosition = -1;
        this.context = context;
        owners = list;
        selectedColor = context.getResources().getColor(R.color.current_yellow);
        normalColor = context.getResources().getColor(R.color.black);
        teacherManager = NotificationCache.getInstance();
        relationManager = NotificationSourceCache.getInstance();
    }

    /**
     * Looks up the usernames linked to the owner, fetches each entry by key and returns true at
     * the first whose type is "COURSE_RECOMMEND". An empty link list gives false, and
     * StringUtils.equals also accepts a null type.
     */
    private boolean isCourseRecommend(String owner) {
        List<String> list = relationManager.listUsernames(owner);
        for (String username : list) {
            String type = teacherManager.findByKey(username).getType();
            if (StringUtils.equals(type, "COURSE_RECOMMEND")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return owners == null ? 0 : owners.size();
    }

    @Override
    public Owner getItem(int position) {
        return owners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        final Owner item = getItem(position);
        if (convertView == null) {
            // A recycled row keeps its Holder in the view tag, so the lookup of views by id
            // happens only when a row is first inflated.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_course_teacher, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tvTeacherName.setText(item.getUsername());
        String figureUrl = item.getFigureUrl();
        if (StringUtils.isNotEmpty(figureUrl)) {
            holder.ivMyteacherAvatarDefault.setController(FrescoImageLoader.buildSizedController(figureUrl, 50, 50));
        } else {
            holder.ivMyteacherAvatarDefault.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), 50, 50));
        }

        // Each branch sets the color again because a recycled row may carry the highlight of
        // another position.
        if (position == selectedPosition) {
            holder.tvTeacherName.setTextColor(selectedColor);
        } else {
            holder.tvTeacherName.setTextColor(normalColor);
        }
        // INVISIBLE hides the mark but keeps its space in the row layout; the same recycling
        // reason applies as for the name color.
        if (isCourseRecommend(item.getUsername())) {
            hasRecommend = true;
            holder.ivNewRecommend.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewRecommend.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public boolean getHasRecommend() {
        return hasRecommend;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setHasRecommend(boolean hasRecommend) {
        this.hasRecommend = hasRecommend;
    }

    static class Holder {
        @BindView(R.id.iv_myteacher_avatar_default)
        public SimpleDraweeView ivMyteacherAvatarDefault;
        @BindView(R.id.tv_teacher_name)
        public TextView tvTeacherName;
        @BindView(R.id.iv_new_recommend)
        public ImageView ivNewRecommend;
        @BindView(R.id.iv_arrow)
        public ImageView ivArrow;
        @BindView(R.id.ray_teacher)
        public RelativeLayout rayTeacher;

        public Holder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
