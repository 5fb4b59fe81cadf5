/*
 * Connects the fragment's view fields to an inflated layout and disconnects them again, with a
 * single target reference that marks whether the bindings are still live.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

/**
 * Binds the thirteen views LearnResultBrivoVioFragment uses. Every id is required, so a layout
 * lacking any of them throws when the fragment binds.
 */
public class LearnResultBrivoVioFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as a sign that it
   * already ran.
   */
  public LearnResultBrivoVioFragment target;

  /**
   * Looks up each id under source and assigns the view straight to the fragment's field, so those
   * fields must stay visible to this class and keep these names.
   */
  @UiThread
  public LearnResultBrivoVioFragment_ViewBinding(LearnResultBrivoVioFragment target,
      View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rlOne, "field 'rlOne'", RelativeLayout.class);
    target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.ivAvatar1, "field 'ivAvatar1'", CircleImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rlTwo, "field 'rlTwo'", RelativeLayout.class);
    target.ivAvatar2 = Utils.findRequiredViewAsType(source, R.id.ivAvatar2, "field 'ivAvatar2'", CircleImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rlThree, "field 'rlThree'", RelativeLayout.class);
    target.ivAvatar3 = Utils.findRequiredViewAsType(source, R.id.ivAvatar3, "field 'ivAvatar3'", CircleImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'tvName3'", TextView.class);
    target.rvStudentResult = Utils.findRequiredViewAsType(source, R.id.rvStudentResult, "field 'rvStudentResult'", RecyclerView.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.ivResultSubmit = Utils.findRequiredViewAsType(source, R.id.iv_result_submit, "field 'ivResultSubmit'", ImageView.class);
  }

  /**
   * Runs once per binding; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LearnResultBrivoVioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment's null checks on llFail and llContent in hideLoading and
    // showArticleResult skip the work once the views are gone.
    target.llContent = null;
    target.rlOne = null;
    target.ivAvatar1 = null;
    target.tvName1 = null;
    target.rlTwo = null;
    target.ivAvatar2 = null;
    target.tvName2 = null;
    target.rlThree = null;
    target.ivAvatar3 = null;
    target.tvName3 = null;
    target.rvStudentResult = null;
    target.llFail = null;
    target.ivResultSubmit = null;
  }
}
