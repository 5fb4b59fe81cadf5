/*
 * Binds each view field of a ranking row holder to its child view in the row and later clears
 * those fields. The constructor finds twelve views by resource id under the holder's names, and
 * keeps the holder so that unbind can null the same fields. A binding can be unbound only once: a
 * second call finds target already null and throws.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankLevelRankingDetailAdapter$RankLevelContentHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public RankLevelRankingDetailAdapter.RankLevelContentHolder target;

  @UiThread
  public RankLevelRankingDetailAdapter$RankLevelContentHolder_ViewBinding(
      RankLevelRankingDetailAdapter.RankLevelContentHolder target, View source) {
    this.target = target;

    // vHeaderLine, vLine and vLineLast are taken as plain View with no cast, while every other
    // field is looked up as the class named in its call, so a layout change to a view's type
    // breaks only the typed lookups.
    target.vHeaderLine = Utils.findRequiredView(source, R.id.v_header_line, "field 'vHeaderLine'");
    target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'tvLevelTitle'", TextView.class);
    target.rlLevelTitle = Utils.findRequiredViewAsType(source, R.id.rl_level_title, "field 'rlLevelTitle'", RelativeLayout.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.tvRankStudentName = Utils.findRequiredViewAsType(source, R.id.tv_rank_student_name, "field 'tvRankStudentName'", TextView.class);
    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tv_rank_level, "field 'tvRankLevel'", TextView.class);
    target.pbLevelProgress = Utils.findRequiredViewAsType(source, R.id.pb_level_progress, "field 'pbLevelProgress'", RoundCornerProgressBar.class);
    target.rlRankLevelDetail = Utils.findRequiredViewAsType(source, R.id.rl_rank_level_detail, "field 'rlRankLevelDetail'", RelativeLayout.class);
    target.rlRankContentLevel = Utils.findRequiredViewAsType(source, R.id.rl_rank_content_level, "field 'rlRankContentLevel'", RelativeLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The quoted field names only label the lookup, so they must be kept in step with the holder's
    // field names.
    target.vLineLast = Utils.findRequiredView(source, R.id.v_line_last, "field 'vLineLast'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankLevelRankingDetailAdapter.RankLevelContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that the guard above fails on any later call, even
    // if a step below throws.
    this.target = null;

    // Nulls the holder's view references so that the holder no longer points at the row's views
    // once it is unbound.
    target.vHeaderLine = null;
    target.tvLevelTitle = null;
    target.rlLevelTitle = null;
    target.tvRanking = null;
    target.ivPersonAvatar = null;
    target.tvRankStudentName = null;
    target.tvRankLevel = null;
    target.pbLevelProgress = null;
    target.rlRankLevelDetail = null;
    target.rlRankContentLevel = null;
    target.vLine = null;
    target.vLineLast = null;
  }
}
