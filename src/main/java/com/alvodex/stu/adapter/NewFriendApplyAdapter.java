/*
 * Renders incoming friend requests as rows with the source user's name, avatar and message, plus
 * accept and reject controls. getView shows those controls only while the status is neither
 * "accept" nor "reject". Each control gets a listener holding this adapter, the user, the message
 * and the row's holder. sendResponse checks the network, locks the row's controls and sends the
 * chosen action through FriendApi with a FriendApplyCallback.
 */
package com.alvodex.stu.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RelationshipBean;
import com.alvodex.stu.model.RelationshipUserBean;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.squareup.picasso.Picasso;

import app.util.AnalyticsTracker;
import app.util.AppCache;
import app.adapter.AcceptFriendClickListener;
import app.adapter.RejectFriendClickListener;
import app.adapter.FriendApplyCallback;
import app.api.FriendApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFriendApplyAdapter extends BaseAdapter {
    /**
     * Serves as the Context for inflating, strings, Toasts and Picasso, and is handed out through
     * getActivity.
     */
    public Activity activity;
    public List<RelationshipBean> beans;

    public NewFriendApplyAdapter(Activity activity, List<RelationshipBean> beans) {
        this.activity = activity;
        this.beans = beans;
    }

    // Entry points used by the click listeners and the response callback.
    public static void respondTo(NewFriendApplyAdapter adapter, RelationshipUserBean sourceInfoBean, String message,
            ViewHolder viewHolder, boolean isAccept) {
        // Passes isAccept through unchanged; true sends "accept" and false sends "reject".
        adapter.sendResponse(sourceInfoBean, message, viewHolder, isAccept);
    }

    public static Activity getActivity(NewFriendApplyAdapter adapter) {
        return adapter.activity;
    }

    public static void trackAccept(NewFriendApplyAdapter adapter, RelationshipUserBean sourceInfoBean, String message) {
        adapter.trackAcceptFriend(sourceInfoBean, message);
    }

    public static String displayNameOf(NewFriendApplyAdapter adapter, RelationshipUserBean sourceInfoBean) {
        return adapter.pickDisplayName(sourceInfoBean);
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_new_application, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RelationshipBean relationshipBean = beans.get(position);
        String status = relationshipBean.getStatus();
        String message = relationshipBean.getMessage();
        // A null or empty message shows the new_friend_apply_message string. The listeners and
        // tracking still receive the raw message, which may be empty.
        if (StringUtils.isEmpty(message)) {
            viewHolder.tvItemNewApplicationMessage.setText(activity.getString(R.string.new_friend_apply_message));
        } else {
            viewHolder.tvItemNewApplicationMessage.setText(message);
        }
        RelationshipUserBean sourceInfoBean = relationshipBean.getSource();
        // The nickname is used when it is non-empty; otherwise the username is shown as it is.
        viewHolder.tvItemNewApplicationName.setText(pickDisplayName(sourceInfoBean));
        String avatarUrl = sourceInfoBean.getFigure_url();
        if (StringUtils.isNotEmpty(avatarUrl)) {
            // Picasso loads either the avatar URL or the legacy default figure URI, resized to 50
            // by 50 pixels. Every bind starts a load, so recycled rows are redrawn.
            Picasso.with(activity).load(avatarUrl).resize(50, 50).into(viewHolder.ivItemNewApplicationIcon);
        } else {
            Picasso.with(activity).load(AppCache.getDefaultFigureLegacyUri()).resize(50, 50).into(viewHolder.ivItemNewApplicationIcon);
        }
        // Only an exact "accept" or "reject" hides both controls; null, "invite" or any other
        // status leaves them visible. Both branches set visibility, so a recycled row does not
        // keep the previous request's state.
        if (StringUtils.equals(status, "accept") || StringUtils.equals(status, "reject")) {
            viewHolder.tvItemNewApplicationReject.setVisibility(View.GONE);
            viewHolder.tvItemNewApplicationAccept.setVisibility(View.GONE);
        } else {
            viewHolder.tvItemNewApplicationReject.setVisibility(View.VISIBLE);
            viewHolder.tvItemNewApplicationAccept.setVisibility(View.VISIBLE);
        }

        // The listeners capture this row's holder, so request handling can change exactly these
        // buttons.
        viewHolder.tvItemNewApplicationAccept.setOnClickListener(new AcceptFriendClickListener(this,sourceInfoBean,message,viewHolder));
        viewHolder.tvItemNewApplicationReject.setOnClickListener(new RejectFriendClickListener(this,sourceInfoBean,message,viewHolder));
        return convertView;
    }

    /**
     * Example: nickname "" with username "lee01" gives "lee01"; nickname "Lee" gives "Lee"
     * whatever the username.
     */
    private String pickDisplayName(RelationshipUserBean sourceInfoBean) {
        String name;
        if (StringUtils.isNotEmpty(sourceInfoBean.getNickname())) {
            name = sourceInfoBean.getNickname();
        } else {
            name = sourceInfoBean.getUsername();
        }
        return name;
    }


    private void sendResponse(RelationshipUserBean sourceInfoBean, String message, ViewHolder viewHolder, boolean isAccept) {
        String action;
        if (isAccept) {
            action = "accept";
        } else {
            action = "reject";
        }
        // Without network a short Toast is shown, no request is sent and the buttons stay
        // untouched.
        if (!StudentApplication.checkNetwork()) {
            Toast.makeText(activity, activity.getString(R.string.network_unavailable), Toast.LENGTH_SHORT).show();
            return;
        }
        // Accept is hidden and reject disabled before the call, so the row cannot start a second
        // request while this one is pending.
        viewHolder.tvItemNewApplicationReject.setEnabled(false);
        viewHolder.tvItemNewApplicationAccept.setVisibility(View.GONE);
        FriendApi friendApi = new FriendApi();
        // The source user's numeric id is sent as its decimal string, with an empty third
        // argument. The callback gets isAccept, the holder, the user and the message.
        friendApi.agreeAddFriend2(String.valueOf(sourceInfoBean.getId()), action, "", new FriendApplyCallback(this, isAccept, viewHolder, sourceInfoBean, message));
    }


    private void trackAcceptFriend(RelationshipUserBean sourceInfoBean, String message) {
        // Tracking is skipped entirely unless StudentApplication.isSwitchOn returns true.
        if (!StudentApplication.isSwitchOn()) return;
        Map<String, Object> properties = new HashMap<>();
        // The properties are the id as a string, the username (not the nickname) and the original
        // request message, which may be empty.
        properties.put("friend_id", String.valueOf(sourceInfoBean.getId()));
        properties.put("friend_name", sourceInfoBean.getUsername());
        properties.put("request_text", message);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "accept_friend", properties);
    }

    /**
     * Public, unlike the other adapters' holders, because the public static respondTo takes it as
     * a parameter for use by other packages.
     */
    public static class ViewHolder {
        @BindView(R.id.iv_item_new_application_icon)
        public CircleImageView ivItemNewApplicationIcon;
        @BindView(R.id.tv_item_new_application_name)
        public TextView tvItemNewApplicationName;
        @BindView(R.id.tv_item_new_application_message)
        public TextView tvItemNewApplicationMessage;
        @BindView(R.id.tv_item_new_application_accept)
        public TextView tvItemNewApplicationAccept;
        @BindView(R.id.tv_item_new_application_reject)
        public TextView tvItemNewApplicationReject;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
