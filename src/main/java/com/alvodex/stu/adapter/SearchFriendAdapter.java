/*
 * Shows friend search results in a list adapter, one row per chat user with a display name, an
 * avatar and an add button. Rows reuse convert views and keep their holder in the view tag. Every
 * call rebinds all shown state, so a recycled row never keeps old data. The button's label depends
 * on whether the user is a student, and its clicks go to a SearchFriendClickListener built with
 * this adapter and the row's user.
 */
package com.alvodex.stu.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.adapter.SearchFriendClickListener;
import app.model.EMChatUser;
import app.student.core.contact.ContactHelper;

import java.util.List;

public class SearchFriendAdapter extends BaseAdapter {

    public Activity activity;
    public List<EMChatUser> friends;

    /**
     * The keyword is only stored here; getView does not read it.
     */
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String keyword;

    public SearchFriendAdapter(Activity activity, List<EMChatUser> friends) {
        this.activity = activity;
        this.friends = friends;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int i) {
        return friends.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change whenever the list changes and are not stable.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means there is no row to recycle, so one is inflated and its holder is
        // stored as the tag. Otherwise the tag holds the holder set when that view was first
        // inflated.
        if (view == null) {
            view = View.inflate(activity, R.layout.item_search_friend, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final EMChatUser user = friends.get(i);
        holder.tvItemSearchFriendUsername.setText(ContactHelper.getDisplayName(user));
        ContactHelper.loadAvatar(user, holder.ivItemSearchFriendAvatar);
        // A new listener replaces the old one on every bind, so a recycled row's button acts on
        // the current user, not on the one it last showed.
        holder.btnItemSearchFriendAdd.setOnClickListener(new SearchFriendClickListener(SearchFriendAdapter.this, user));
        if (StringUtils.equals(user.getUser_type(), "STUDENT")) {
            holder.btnItemSearchFriendAdd.setText(activity.getResources().getString(R.string.add_student));
        } else {
            holder.btnItemSearchFriendAdd.setText(activity.getResources().getString(R.string.add_teacher));
        }
        holder.btnItemSearchFriendAdd.setTextColor(activity.getResources().getColor(R.color.emchat_yellow));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_item_search_friend_avatar)
        public SimpleDraweeView ivItemSearchFriendAvatar;
        @BindView(R.id.tv_item_search_friend_username)
        public TextView tvItemSearchFriendUsername;
        @BindView(R.id.btn_item_search_friend_add)
        public Button btnItemSearchFriendAdd;
        @BindView(R.id.rl_item_search_friend)
        public RelativeLayout rlItemSearchFriend;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
