package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import com.alvodex.stu.views.swip.SwipeMenuListView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  @UiThread
  public FaqFragment_ViewBinding(final FaqFragment target, View source) {
    this.target = target;
    View view;
    // Every view is required: if the inflated layout lacks any of these ids, bind fails.
    view = Utils.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack'");
    target.ibHeaderBack = Utils.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft'");
    target.tvHeaderLeft = Utils.castView(view, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = Utils.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'");
    target.btnHeaderRight = Utils.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    view = Utils.findRequiredView(source, R.id.ib_header_right, "field 'ibHeaderRight'");
    target.ibHeaderRight = Utils.castView(view, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = Utils.castView(view, R.id.iv_line, "field 'ivLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lv_faq_chat_conversations, "field 'lvFaqChatConversations'");
    target.lvFaqChatConversations = Utils.castView(view, R.id.lv_faq_chat_conversations, "field 'lvFaqChatConversations'", SwipeMenuListView.class);
    view = Utils.findRequiredView(source, R.id.srf_faq, "field 'srfFaq'");
    target.srfFaq = Utils.castView(view, R.id.srf_faq, "field 'srfFaq'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_no_conversation_tip, "field 'ivNoConversationTip'");
    target.ivNoConversationTip = Utils.castView(view, R.id.iv_no_conversation_tip, "field 'ivNoConversationTip'", ImageView.class);
  }

  /**
   * Nulls each bound field so the fragment stops referencing its old views. Any later access
   * before the next bind sees null.
   */
  @Override public void unbind() {
    FaqFragment target = this.target;
    this.target = null;
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.lvFaqChatConversations = null;
    target.srfFaq = null;
    target.ivNoConversationTip = null;
  }
}
