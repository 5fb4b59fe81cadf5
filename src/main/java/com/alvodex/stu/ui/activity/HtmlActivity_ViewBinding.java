/*
 * Binds the header, web view, purchase and share actions, tab bar and content frame of an
 * HtmlActivity to its public fields, using the given root or the window's decor view. unbind nulls
 * every one of them and throws on a second call. Every lookup is required, so the layout must
 * contain all fifteen ids with matching view types, or the constructor fails with an exception
 * naming the field.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class HtmlActivity_ViewBinding implements Unbinder {
  public HtmlActivity target;

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
    this.target = target;

    target.ibHeaderBack = Utils
        .findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'",
            ImageButton.class);
    target.tvHeaderLeft = Utils
        .findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'",
            TextView.class);
    target.tvHeaderTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'",
            TextView.class);
    target.ibHeaderRight = Utils
        .findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'",
            ImageButton.class);
    target.btnHeaderRight = Utils
        .findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'",
            Button.class);
    target.tvHeaderRight = Utils
        .findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'",
            TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'",
        ImageView.class);
    // The WebView field is set only here. A page's views can be released only through unbind.
    target.webView = Utils
        .findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The ll_content view goes into activityCommentCourse. The field name and the id differ, so
    // search by id when editing the layout.
    target.activityCommentCourse = Utils
        .findRequiredViewAsType(source, R.id.ll_content, "field 'activityCommentCourse'",
            LinearLayout.class);
    target.tvBuyCourse = Utils
        .findRequiredViewAsType(source, R.id.tv_buy_course, "field 'tvBuyCourse'", TextView.class);
    target.tvBuyPublicFreeMember = Utils
        .findRequiredViewAsType(source, R.id.tv_buy_public_free_member,
            "field 'tvBuyPublicFreeMember'", TextView.class);
    target.btnAgreeRewardRule = Utils
        .findRequiredViewAsType(source, R.id.btn_agree_reward_rule, "field 'btnAgreeRewardRule'",
            Button.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'",
        TextView.class);
    // This must be a design-library TabLayout, not a plain view group, for the typed lookup to
    // pass.
    target.tabView = Utils
        .findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", TabLayout.class);
    // fl_content is stored in frameLayout. As with ll_content, the id and the field name differ.
    target.frameLayout = Utils
        .findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'",
            FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so any later unbind throws at the check above.
    this.target = null;

    // The fields are cleared in the same order as the constructor. Keep the two lists matched when
    // adding a view.
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.ibHeaderRight = null;
    target.btnHeaderRight = null;
    target.tvHeaderRight = null;
    target.ivLine = null;
    target.webView = null;
    target.activityCommentCourse = null;
    target.tvBuyCourse = null;
    target.tvBuyPublicFreeMember = null;
    target.btnAgreeRewardRule = null;
    target.tvShare = null;
    target.tabView = null;
    target.frameLayout = null;
  }
}
