package com.alvodex.stu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

public class FaqFragment$$ViewBinder<T extends FaqFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is required: if the inflated layout lacks any of these ids, bind fails.
    view = finder.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack'");
    target.ibHeaderBack = finder.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'");
    view = finder.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft'");
    target.tvHeaderLeft = finder.castView(view, R.id.tv_header_left, "field 'tvHeaderLeft'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'");
    target.btnHeaderRight = finder.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'");
    view = finder.findRequiredView(source, R.id.ib_header_right, "field 'ibHeaderRight'");
    target.ibHeaderRight = finder.castView(view, R.id.ib_header_right, "field 'ibHeaderRight'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
    view = finder.findRequiredView(source, R.id.lv_faq_chat_conversations, "field 'lvFaqChatConversations'");
    target.lvFaqChatConversations = finder.castView(view, R.id.lv_faq_chat_conversations, "field 'lvFaqChatConversations'");
    view = finder.findRequiredView(source, R.id.srf_faq, "field 'srfFaq'");
    target.srfFaq = finder.castView(view, R.id.srf_faq, "field 'srfFaq'");
    view = finder.findRequiredView(source, R.id.iv_no_conversation_tip, "field 'ivNoConversationTip'");
    target.ivNoConversationTip = finder.castView(view, R.id.iv_no_conversation_tip, "field 'ivNoConversationTip'");
  }

  /**
   * Nulls each bound field so the fragment stops referencing its old views. Any later access
   * before the next bind sees null.
   */
  @Override public void unbind(T target) {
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
