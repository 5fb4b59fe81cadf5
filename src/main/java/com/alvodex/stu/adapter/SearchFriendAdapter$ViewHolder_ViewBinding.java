/*
 * Binds the four views of a friend search row into the adapter's ViewHolder and releases them on
 * unbind. Each lookup needs its id to exist with the given type, so the row layout must contain a
 * drawee image view, a TextView, a Button and a RelativeLayout under those ids. Unbind works once:
 * the target reference is nulled first, so a second call throws IllegalStateException.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SearchFriendAdapter.ViewHolder target;

    @UiThread
    public SearchFriendAdapter$ViewHolder_ViewBinding(SearchFriendAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivItemSearchFriendAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_search_friend_avatar, "field 'ivItemSearchFriendAvatar'", SimpleDraweeView.class);
        target.tvItemSearchFriendUsername = Utils.findRequiredViewAsType(source, R.id.tv_item_search_friend_username, "field 'tvItemSearchFriendUsername'", TextView.class);
        target.btnItemSearchFriendAdd = Utils.findRequiredViewAsType(source, R.id.btn_item_search_friend_add, "field 'btnItemSearchFriendAdd'", Button.class);
        target.rlItemSearchFriend = Utils.findRequiredViewAsType(source, R.id.rl_item_search_friend, "field 'rlItemSearchFriend'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFriendAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The fields are cleared after the target is dropped, so the row views are not kept
            // reachable through a holder that lives on.
            this.target = null;
            target.ivItemSearchFriendAvatar = null;
            target.tvItemSearchFriendUsername = null;
            target.btnItemSearchFriendAdd = null;
            target.rlItemSearchFriend = null;
        }
    }
}
