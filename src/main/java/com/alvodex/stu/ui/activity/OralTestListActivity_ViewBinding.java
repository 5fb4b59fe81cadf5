/*
 * Fills the activity's view fields from a view tree and clears them again. The constructor looks
 * up each id in the source view, the window's decor view by default. findRequiredViewAsType fails
 * when a view is missing or has the wrong type. unbind nulls every field and may run only once.
 */
package com.alvodex.stu.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OralTestListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  public OralTestListActivity target;

  @UiThread
  public OralTestListActivity_ViewBinding(OralTestListActivity target) {
    // Falls back to the whole window, so every id must exist in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OralTestListActivity_ViewBinding(OralTestListActivity target, View source) {
    this.target = target;

    target.sdvOralEnglish = Utils.findRequiredViewAsType(source, R.id.sdv_oral_english, "field 'sdvOralEnglish'", SimpleDraweeView.class);
    target.btSelectCity = Utils.findRequiredViewAsType(source, R.id.bt_select_city, "field 'btSelectCity'", TextView.class);
    target.rvOralEnglishEvalation = Utils.findRequiredViewAsType(source, R.id.rv_oral_english_evalation, "field 'rvOralEnglishEvalation'", RecyclerView.class);
    target.srTextRefresh = Utils.findRequiredViewAsType(source, R.id.sr_text_refresh, "field 'srTextRefresh'", SwipeRefreshLayout.class);
    target.tvRukou = Utils.findRequiredViewAsType(source, R.id.tv_rukou, "field 'tvRukou'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tv_konowmore, "field 'tvKnowMore'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.tvOralTestTime = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_time, "field 'tvOralTestTime'", TextView.class);
    target.tvOralTestNum = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_num, "field 'tvOralTestNum'", TextView.class);
    target.tvOralTestNumPre = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_num_pre, "field 'tvOralTestNumPre'", TextView.class);
    target.tvOralTestNumLast = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_num_last, "field 'tvOralTestNumLast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OralTestListActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.sdvOralEnglish = null;
    target.btSelectCity = null;
    target.rvOralEnglishEvalation = null;
    target.srTextRefresh = null;
    target.tvRukou = null;
    target.tvNodata = null;
    target.tvKnowMore = null;
    target.rlNodata = null;
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.tvOralTestTime = null;
    target.tvOralTestNum = null;
    target.tvOralTestNumPre = null;
    target.tvOralTestNumLast = null;
  }
}
