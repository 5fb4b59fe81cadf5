/*
 * Looks up the avatar, name and score-list views of the ranking fragment by id and assigns them to
 * its fields. The constructor is meant for the UI thread, and unbind nulls the fields once. A
 * second unbind throws.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ResultScoreListFragment_ViewBinding implements Unbinder {
  public ResultScoreListFragment target;

  @UiThread
  public ResultScoreListFragment_ViewBinding(ResultScoreListFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing or the view has a different type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lvScoreList = Utils.findRequiredViewAsType(source, R.id.lv_score_list, "field 'lvScoreList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultScoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.lvScoreList = null;
  }
}
