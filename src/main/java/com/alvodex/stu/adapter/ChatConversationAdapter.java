package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import app.config.EMChatUserManager;
import app.model.EMChatUser;
import app.student.core.contact.ContactHelper;
import com.alvodex.stu.helper.ConversationRepository;
import com.alvodex.stu.utils.tools.FileUtils;
import org.apache.commons.lang3.StringUtils;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

/**
 * Shows one row per chat conversation, in the order of the list passed in. The list is read as-is,
 * so changes to it need notifyDataSetChanged.
 */
public class ChatConversationAdapter extends BaseAdapter {

    Context context;
    List<EMConversation> conversations;

    EMChatUserManager contactDao = EMChatUserManager.getInstance();

    public ChatConversationAdapter(Context context, List<EMConversation> conversations){
        this.context = context;
        this.conversations = conversations;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each row view is inflated once and keeps its ViewHolder in the tag, so recycled rows
        // skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_chat_contant, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EMConversation conversation = conversations.get(position);
        // 获取用户username或者群组groupid
        EMChatUser infor = contactDao.findByNickname(conversation.getUserName());

        holder.tvItemChatName.setText(infor != null ? ContactHelper.getDisplayName(infor) : conversation.getUserName());

        // Time, digest and unread count are set only when the conversation holds messages. The
        // last message is read only in that case.
        if (conversation.getMsgCount() != 0) {
            EMMessage lastMessage = conversation.getLastMessage();
            long msgTime = lastMessage.getMsgTime();
            holder.tvItemChatTime.setText(DateUtils.getTimestampString(new Date(msgTime)));
            holder.tvItemChatMessage.setText(ConversationRepository.getMessageDigest(lastMessage, context));

            int unreadMsgCount = conversation.getUnreadMsgCount();
            // Zero unread shows empty text rather than "0".
            if (unreadMsgCount == 0) {
                holder.tvItemChatUnreadCount.setText("");
            } else {
                holder.tvItemChatUnreadCount.setText(String.valueOf(unreadMsgCount));
            }
        }

        // CustomerService contacts load their figure URL at 50x50. Other contacts load through
        // ContactDisplay by their Easemob user name. A missing contact gets the default avatar at
        // the same size.
        if (infor != null) {
            if (StringUtils.equals(infor.getType(), "CustomerService")) {
                Picasso.with(context)
                        .load(FileUtils.getImageUrl(infor.getFigure_url()))
                        .resize(50, 50)
                        .into(holder.ivItemChatAvatar);
            } else {
                Picasso.with(context).load(FileUtils.getImageUrl(infor.getFigure_url())).into(holder.ivItemChatAvatar);
            }
        }else {
            Picasso.with(context)
                    .load(FileUtils.getDefaultAvatarUrl())
                    .resize(50, 50)
                    .into(holder.ivItemChatAvatar);
        }

        return convertView;
    }

    /**
     * Fields are bound by ButterKnife from the row layout, so every id must exist in
     * item_chat_contant.
     */
    static class ViewHolder {
        @BindView(R.id.iv_item_chat_avatar)
        CircleImageView ivItemChatAvatar;
        @BindView(R.id.tv_item_chat_name)
        TextView tvItemChatName;
        @BindView(R.id.tv_item_chat_message)
        TextView tvItemChatMessage;
        @BindView(R.id.tv_item_chat_time)
        TextView tvItemChatTime;
        @BindView(R.id.tv_item_chat_unread_count)
        TextView tvItemChatUnreadCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
