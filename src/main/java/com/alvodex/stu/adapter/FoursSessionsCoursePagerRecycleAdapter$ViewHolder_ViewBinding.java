/*
 * Connects each widget field of the course-pager ViewHolder to its view inside an inflated item
 * layout, and clears those fields again. The constructor looks up every view by id under the given
 * root and stores the holder. unbind must come after it and may run once: a second call finds the
 * holder reference already null and throws IllegalStateException.
 */
package com.alvodex.stu.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FoursSessionsCoursePagerRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  public FoursSessionsCoursePagerRecycleAdapter.ViewHolder target;

  @UiThread
  public FoursSessionsCoursePagerRecycleAdapter$ViewHolder_ViewBinding(
      FoursSessionsCoursePagerRecycleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with the stated type, else it fails with a
    // message naming the quoted field. The lookups are independent of each other, so their order
    // does not matter.
    target.sdvFourSession = Utils.findRequiredViewAsType(source, R.id.sdv_four_session, "field 'sdvFourSession'", SimpleDraweeView.class);
    target.tvFourSessionTitle = Utils.findRequiredViewAsType(source, R.id.tv_four_session_title, "field 'tvFourSessionTitle'", TextView.class);
    target.tvFourSessionKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_four_session_knowledge, "field 'tvFourSessionKnowledge'", TextView.class);
    target.tvFourSessionType = Utils.findRequiredViewAsType(source, R.id.tvFourSessionType, "field 'tvFourSessionType'", TextView.class);
    target.tvFourSessionDesc = Utils.findRequiredViewAsType(source, R.id.tvFourSessionDesc, "field 'tvFourSessionDesc'", TextView.class);
    target.ivFoursImageFree = Utils.findRequiredViewAsType(source, R.id.ivFoursImageFree, "field 'ivFoursImageFree'", ImageView.class);
    target.ivFoursImageFinish = Utils.findRequiredViewAsType(source, R.id.ivFoursImageFinish, "field 'ivFoursImageFinish'", ImageView.class);
    target.tvTodayStudy = Utils.findRequiredViewAsType(source, R.id.tvTodayStudy, "field 'tvTodayStudy'", TextView.class);
    target.rlShowC = Utils.findRequiredViewAsType(source, R.id.rlShowC, "field 'rlShowC'", RelativeLayout.class);
    target.tvCD = Utils.findRequiredViewAsType(source, R.id.tvCD, "field 'tvCD'", TextView.class);
    target.cvFourSession = Utils.findRequiredViewAsType(source, R.id.cv_four_session, "field 'cvFourSession'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoursSessionsCoursePagerRecycleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before nulling the fields makes any later unbind throw instead
    // of repeating silently.
    this.target = null;

    // Dropping the view references means the holder no longer keeps the item's views reachable.
    target.sdvFourSession = null;
    target.tvFourSessionTitle = null;
    target.tvFourSessionKnowledge = null;
    target.tvFourSessionType = null;
    target.tvFourSessionDesc = null;
    target.ivFoursImageFree = null;
    target.ivFoursImageFinish = null;
    target.tvTodayStudy = null;
    target.rlShowC = null;
    target.tvCD = null;
    target.cvFourSession = null;
  }
}
