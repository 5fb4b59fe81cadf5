package com.alvodex.stu.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvodex.stu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.fbSendBtn = Utils.findRequiredViewAsType(source, R.id.fb_send_btn, "field 'fbSendBtn'", Button.class);
    target.fbSendContent = Utils.findRequiredViewAsType(source, R.id.fb_send_content, "field 'fbSendContent'", EditText.class);
    target.fbReplyList = Utils.findRequiredViewAsType(source, R.id.fb_reply_list, "field 'fbReplyList'", ListView.class);
    target.fbReplyRefresh = Utils.findRequiredViewAsType(source, R.id.fb_reply_refresh, "field 'fbReplyRefresh'", SwipeRefreshLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
