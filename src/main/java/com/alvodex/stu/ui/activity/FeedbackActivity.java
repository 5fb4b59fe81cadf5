/*
 * Runs an in-app feedback chat on the Umeng feedback library. initView creates a FeedbackAgent,
 * takes its default Conversation, binds ReplyAdapter to the list, starts a sync, and then attaches
 * the channel and user name as user info. ReplyAdapter reads the conversation's reply list on
 * every call instead of copying it, so changes to the conversation show after the next
 * notifyDataSetChanged. The back, send and refresh listeners and FeedbackHandler are separate
 * classes that each receive this activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import app.di.component.AppComponent;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 在线反馈页面
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.ib_header_back) ImageButton ibHeaderBack;//返回
    @BindView(R.id.tv_header_left) TextView tvHeaderLeft;
    @BindView(R.id.btn_header_right) Button btnHeaderRight;
    @BindView(R.id.ib_header_right) ImageButton ibHeaderRight;
    @BindView(R.id.fb_send_btn) Button fbSendBtn;//发送按钮
    @BindView(R.id.fb_send_content) EditText fbSendContent;//内容编辑区域
    @BindView(R.id.fb_reply_list) ListView fbReplyList;//反馈列表
    @BindView(R.id.fb_reply_refresh) SwipeRefreshLayout fbReplyRefresh;//反馈刷新区域
    @BindView(R.id.tv_header_title) TextView tvHeaderTitle;//标题区域
    private FeedbackAgent feedbackAgent;
    Conversation conversation;//要显示的会话
    ReplyAdapter replyAdapter;//反馈ListAdapter

    /**
     * ListView needs every value from getItemViewType to lie between 0 and viewTypeCount minus
     * one, so the two reply types must stay 0 and 1.
     */
    private final int viewTypeCount = 2;
    private final int userReplyType = 0;//用户反馈
    private final int devReplyType = 1;//回复反馈
    Handler handler = new FeedbackHandler(this);

    @Override
    public int setView() {
        return R.layout.aty_feedback;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.feedback));
        feedbackAgent = new FeedbackAgent(this);
        conversation = new FeedbackAgent(this).getDefaultConversation();//获取会话
        replyAdapter = new ReplyAdapter();
        fbReplyList.setAdapter(replyAdapter);
        syncReplies();//同步反馈
        UserInfo userInfo = new UserInfo();
        Map<String, String> contact = new HashMap<>();
        // The remark map sends the analytics channel and the user name along with this user's
        // feedback.
        contact.put("Channel", AnalyticsConfig.getChannel(context));
        contact.put("Username", String.valueOf(StudentApplication.getUserName()));
        userInfo.setRemark(contact);
        feedbackAgent.setUserInfo(userInfo);//反馈设置用户信息
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new FeedbackBackClickListener(this));//返回
        fbSendBtn.setOnClickListener(new FeedbackSendClickListener(this));//发送点击
        fbReplyRefresh.setOnRefreshListener(new FeedbackRefreshListener(this));//刷新事件
    }

    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public void injectComponent(AppComponent component) {
    }

    /**
     * 获取反馈方法
     */
    final void syncReplies() {
        conversation.sync(new FeedbackSyncCallback(this));
        // Redraws the list from whatever the conversation holds at the moment sync is called,
        // while FeedbackSyncCallback receives the sync outcome.
        replyAdapter.notifyDataSetChanged();
    }

    //adaper
    class ReplyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count and the items come straight from the conversation's reply list, so a
            // position indexes directly into that list.
            return conversation.getReplyList().size();
        }

        @Override
        public Object getItem(int position) {
            return conversation.getReplyList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return viewTypeCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Replies of type dev_reply get the dev layout and all others get the user layout, and
            // this must match the inflation choice in getView so that a recycled view has the
            // right layout.
            return "dev_reply".equals(conversation.getReplyList().get(position).type) ? devReplyType : userReplyType;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Reply reply = conversation.getReplyList().get(position);
            ViewHolder holder;
            // A row is inflated only when there is no view to reuse, and because ListView recycles
            // views per view type, a reused view already has the matching layout and a holder in
            // its tag.
            if (convertView == null) {
                if ("dev_reply".equals(reply.type)) {
                    // Inflating with a null parent ignores the layout params of the XML root.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_custom_fb_dev_reply, null);
                } else {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_custom_fb_user_reply, null);
                }

                holder = new ViewHolder();
                holder.contentView = (TextView) convertView.findViewById(R.id.fb_reply_content);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.fb_reply_progressBar);
                holder.failedIcon = (ImageView) convertView.findViewById(R.id.fb_reply_state_failed);
                holder.dateView = (TextView) convertView.findViewById(R.id.fb_reply_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.contentView.setText(reply.content);
            // Send state is shown only on the user's own replies, with a failed icon for not_sent
            // and a spinner for sending, and both are set every time because a recycled row may
            // still carry old state.
            if (!"dev_reply".equals(reply.type)) {
                if ("not_sent".equals(reply.status)) {
                    holder.failedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.failedIcon.setVisibility(View.GONE);
                }

                if ("sending".equals(reply.status)) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                }
            }

            // A timestamp is shown only when the next reply was created more than 100000 ms, or
            // 100 seconds, later: replies at 0 and 150000 show the first date, while replies at 0
            // and 60000 do not. The last reply has no next reply, so it never shows a date.
            if (position + 1 < conversation.getReplyList().size() && conversation.getReplyList().get(position + 1).created_at - reply.created_at > 100000) {
                Date date = new Date(reply.created_at);
                // Date reads created_at as milliseconds since the epoch, and the formatter uses
                // the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                holder.dateView.setText(sdf.format(date));
                holder.dateView.setVisibility(View.VISIBLE);
            } else {
                holder.dateView.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView contentView;
            ProgressBar progressBar;
            ImageView failedIcon;
            TextView dateView;
        }
    }

}
