/*
 * Lists the user's chat conversations and keeps that list current. initViews sets up the header, a
 * swipe menu with a single delete item, pull-to-refresh and row clicks, then loads the list.
 * loadConversations refills the conversations list that the adapter draws and switches between the
 * empty-state image and the list. refreshList, deleteConversation and resetUnread all post their
 * work through activity.runOnUiThread, so Otto events from any thread can trigger them. Tapping a
 * row opens ChatActivity for that user, the header button opens ContactsActivity, and relationship
 * events swap the button's icon.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.ChatConversationAdapter;
import com.alvodex.stu.bus.BackgroundRefreshEvent;
import app.event.ContactChangeEvent;
import app.event.RelationshipChangeEvent;
import com.alvodex.stu.database.store.CatalogStore;
import app.di.component.AppComponent;
import com.alvodex.stu.helper.ConversationRepository;
import com.alvodex.stu.ui.activity.ChatActivity;
import com.alvodex.stu.ui.activity.ContactsActivity;
import com.alvodex.stu.ui.commons.BaseIndexFragment;
import com.alvodex.stu.ui.presenter.ConversationPresenter;
import com.alvodex.stu.ui.view.ConversationListView;
import cn.selvonia.commons.tools.ListU;
import com.alvodex.stu.views.dialog.LoadingDialog;
import com.alvodex.stu.views.swip.SwipeMenu;
import com.alvodex.stu.views.swip.SwipeMenuCreator;
import com.alvodex.stu.views.swip.SwipeMenuItem;
import com.alvodex.stu.views.swip.SwipeMenuListView;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FaqFragment extends BaseIndexFragment implements ConversationListView {
    /**
     * Stays null until initViews creates it, which is why loadConversations checks it before
     * notifying.
     */
    ChatConversationAdapter adapter = null;
    /**
     * The same list object is handed to the adapter, so after initViews it is only cleared and
     * refilled in place, never reassigned.
     */
    List<EMConversation> conversations;
    @Inject
    ConversationPresenter presenter;
    @BindView(R.id.ib_header_back)
    ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    ImageButton ibHeaderRight;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.lv_faq_chat_conversations)
    SwipeMenuListView lvFaqChatConversations;
    @BindView(R.id.srf_faq)
    SwipeRefreshLayout srfFaq;
    @BindView(R.id.iv_no_conversation_tip)
    ImageView ivNoConversationTip;

    @Override
    protected void parseArguments() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // With a null parent the inflater does not apply the root element's layout attributes from
        // the XML.
        return inflater.inflate(R.layout.frg_faq, null);
    }

    @Override
    public void initViews() {
        // Created before the adapter, which receives this very list.
        conversations = new ArrayList<>();
        loadingDialog = new LoadingDialog(context);
        ibHeaderBack.setVisibility(View.GONE);
        tvHeaderTitle.setText(getString(R.string.title_faq));
        adapter = new ChatConversationAdapter(context, conversations);
        lvFaqChatConversations.setAdapter(adapter);
        ibHeaderRight.setVisibility(View.VISIBLE);
        ibHeaderRight.setImageResource(R.drawable.icon_btn_contact);
        ibHeaderRight.setBackgroundResource(R.color.transparent);
        ibHeaderRight.setOnClickListener(new HeaderRightClickListener(this));
        // Starts in the empty state; loadConversations shows the list once it finds conversations.
        lvFaqChatConversations.setVisibility(View.GONE);
        ivNoConversationTip.setVisibility(View.VISIBLE);
        // The tip image is sized from the screen width: a width of 1080 gives 864 by 648.
        int metew = StudentApplication.getScreenWidth();
        Picasso.with(context).load(R.drawable.tip_emchat_no_conversation).resize(metew * 4 / 5, metew * 3 / 5).into(ivNoConversationTip);
        // Each row gets one gray delete item, so onMenuItemClick acts on the row without checking
        // the item index.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem =
                        new SwipeMenuItem(context);
                openItem.setBackground(new ColorDrawable(android.graphics.Color.GRAY));
                openItem.setWidth(100);
                openItem.setIcon(R.drawable.delete);
                menu.addMenuItem(openItem);
            }
        };
        lvFaqChatConversations.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });
        lvFaqChatConversations.setMenuCreator(creator);
        lvFaqChatConversations.setOnItemClickListener(new ConversationItemClickListener(this));
        srfFaq.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
        // The spinner stays on until the refreshList call at the end of this method has loaded the
        // list.
        srfFaq.setRefreshing(true);
        lvFaqChatConversations.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Both calls post to the UI thread and run in this order. Each reads
                // conversations.get(position) only when it runs, so the unread count is cleared
                // before the delete reloads the list and the position names another row.
                resetUnread(position);
                deleteConversation(position);
                return true;
            }
        });
        // Overrides the icon set above: the marked variant is shown while any invitation is
        // pending.
        if (CatalogStore.getInstance().getInvitations().size() > 0) {
            ibHeaderRight.setImageResource(R.drawable.icon_btn_contact_new);
        } else {
            ibHeaderRight.setImageResource(R.drawable.icon_btn_contact);
        }
        refreshList();
    }

    @Override
    public void injectComponent(AppComponent activityComponent) {
    }

    /**
     * Touches views, so it is only called from the UI-thread runnables below.
     */
    public void loadConversations() {
        conversations.clear();
        conversations.addAll(ConversationRepository.getConversations());
        if (ListU.isEmpty(conversations)) {
            ivNoConversationTip.setVisibility(View.VISIBLE);
            lvFaqChatConversations.setVisibility(View.GONE);
        } else {
            ivNoConversationTip.setVisibility(View.GONE);
            lvFaqChatConversations.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Can be called from any thread, because the reload and stopping the spinner are posted to the
     * UI thread.
     */
    final void refreshList() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                loadConversations();
                srfFaq.setRefreshing(false);
            }
        });
    }

    final void deleteConversation(final int position) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                EMConversation conversation = conversations.get(position);
                String userName = conversation.getUserName();
                // The conversation is removed by user name from both the active and the stored
                // conversations before the list is reloaded, so the row disappears in the same
                // pass.
                ConversationRepository.delActiveConversationsByName(userName);
                ConversationRepository.delConversationByName(userName);
                loadConversations();
                srfFaq.setRefreshing(false);
            }
        });
    }

    private void resetUnread(final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EMConversation conversation = conversations.get(position);
                String userName = conversation.getUserName();
                // The unread count is reset on the conversation that the chat manager returns for
                // this user name, not directly on the list entry.
                conversation = EMChatManager.getInstance().getConversation(userName);
                conversation.resetUnread();
                loadConversations();
            }
        });
    }


    @Subscribe
    public void onNotificationRelationshipChange(RelationshipChangeEvent event) {
        // A positive count selects the marked contact icon; zero or less selects the plain one.
        if (event.getCount() > 0) {
            ibHeaderRight.setImageResource(R.drawable.icon_btn_contact_new);
        } else {
            ibHeaderRight.setImageResource(R.drawable.icon_btn_contact);
        }
    }

    @Subscribe
    public void backgroundRefresh(BackgroundRefreshEvent event) {
        // Any background refresh event reloads the whole list.
        refreshList();
    }

    @Subscribe
    public void onEvent(EMNotifierEvent event) {
        // Any chat notifier event reloads the whole list as well.
        refreshList();
    }

    @Subscribe
    public void onContactChange(ContactChangeEvent event) {
        // Events that report no change leave the list as it is.
        if (event.isChanged()) {
            refreshList();
        }
    }

    /**
     * Static listeners keep an explicit reference to the fragment instead of an implicit outer
     * one.
     */
    static class HeaderRightClickListener implements View.OnClickListener {
        final FaqFragment fragment;

        HeaderRightClickListener(FaqFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.openActivity(ContactsActivity.class);
        }
    }

    static class ConversationItemClickListener implements AdapterView.OnItemClickListener {
        final FaqFragment fragment;

        ConversationItemClickListener(FaqFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // The row position indexes conversations directly; the user name goes out as userId,
            // with chatType 1.
            bundle.putString("userId", fragment.conversations.get(position).getUserName());
            bundle.putInt("chatType", 1);
            fragment.openActivity(ChatActivity.class, bundle);
        }
    }
}
