package com.alvodex.stu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack'");
    target.ibHeaderBack = finder.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'");
    view = finder.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft'");
    target.tvHeaderLeft = finder.castView(view, R.id.tv_header_left, "field 'tvHeaderLeft'");
    view = finder.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'");
    target.btnHeaderRight = finder.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'");
    view = finder.findRequiredView(source, R.id.ib_header_right, "field 'ibHeaderRight'");
    target.ibHeaderRight = finder.castView(view, R.id.ib_header_right, "field 'ibHeaderRight'");
    view = finder.findRequiredView(source, R.id.fb_send_btn, "field 'fbSendBtn'");
    target.fbSendBtn = finder.castView(view, R.id.fb_send_btn, "field 'fbSendBtn'");
    view = finder.findRequiredView(source, R.id.fb_send_content, "field 'fbSendContent'");
    target.fbSendContent = finder.castView(view, R.id.fb_send_content, "field 'fbSendContent'");
    view = finder.findRequiredView(source, R.id.fb_reply_list, "field 'fbReplyList'");
    target.fbReplyList = finder.castView(view, R.id.fb_reply_list, "field 'fbReplyList'");
    view = finder.findRequiredView(source, R.id.fb_reply_refresh, "field 'fbReplyRefresh'");
    target.fbReplyRefresh = finder.castView(view, R.id.fb_reply_refresh, "field 'fbReplyRefresh'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
  }

  /**
   * Nulls the same nine fields, so any callback arriving after unbind must not assume they are
   * set.
   */
  @Override public void unbind(T target) {
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.fbSendBtn = null;
    target.fbSendContent = null;
    target.fbReplyList = null;
    target.fbReplyRefresh = null;
    target.tvHeaderTitle = null;
  }
}
