/*
 * Looks up the avatar, name and list views of the today-ranking fragment by id and stores them in
 * its fields. unbind clears them once, and a second call throws IllegalStateException because the
 * target is already gone.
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

public class ResultTodayScoreListFragment_ViewBinding implements Unbinder {
  public ResultTodayScoreListFragment target;

  @UiThread
  public ResultTodayScoreListFragment_ViewBinding(ResultTodayScoreListFragment target,
      View source) {
    this.target = target;

    // A required lookup fails during binding if the id is absent or the view is not a
    // SimpleDraweeView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultTodayScoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields is what turns a repeat unbind into the
    // exception above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.lv = null;
  }
}
