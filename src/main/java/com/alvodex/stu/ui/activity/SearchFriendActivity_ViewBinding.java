/*
 * Connects SearchFriendActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the root and delegates to the
 * two-argument one. That constructor looks up each id under the root and stores the typed view in
 * the matching public field of target. unbind nulls those fields and the target reference, so it
 * can run only once.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set by the constructor and reset to null by unbind,
   * which treats that null as the already-unbound marker.
   */
  public SearchFriendActivity target;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class; the quoted field name goes into that error message.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ibSearchClear = Utils.findRequiredViewAsType(source, R.id.ib_search_clear, "field 'ibSearchClear'", ImageButton.class);
    target.tvSearchNewFriendResult = Utils.findRequiredViewAsType(source, R.id.tv_search_new_friend_result, "field 'tvSearchNewFriendResult'", TextView.class);
    target.lvSearchNewFriend = Utils.findRequiredViewAsType(source, R.id.lv_search_new_friend, "field 'lvSearchNewFriend'", ListView.class);
    target.ivSearchNewFriendNoResult = Utils.findRequiredViewAsType(source, R.id.iv_search_new_friend_no_result, "field 'ivSearchNewFriendNoResult'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.etSearch = null;
    target.ibSearchClear = null;
    target.tvSearchNewFriendResult = null;
    target.lvSearchNewFriend = null;
    target.ivSearchNewFriendNoResult = null;
  }
}
