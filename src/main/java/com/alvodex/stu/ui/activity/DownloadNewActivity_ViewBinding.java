/*
 * Binds thirteen views from a DownloadNewActivity layout into the activity's public fields and
 * clears them again. A constructor finds each view by resource id under a source view and assigns
 * it to the matching field. When only the activity is given, that source view is the window's
 * decor view. Unbind then nulls every field and the stored target, and it may run only once per
 * binding.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.AdjustTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class DownloadNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; its being null is what marks the bindings as already cleared.
   */
  public DownloadNewActivity target;

  @UiThread
  public DownloadNewActivity_ViewBinding(DownloadNewActivity target) {
    // The decor view is the search root, so the activity's content must already be set before this
    // runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadNewActivity_ViewBinding(DownloadNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the source or the view has another type, and
    // the quoted text names the field in that error; note that npbDownload takes the view whose id
    // is circularProgressBar.
    target.npbDownload = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'npbDownload'", CircularProgressBar.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rlDownload, "field 'rlDownload'", RelativeLayout.class);
    target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdvBg, "field 'sdvBg'", SimpleDraweeView.class);
    target.ervContent = Utils.findRequiredViewAsType(source, R.id.erv_content, "field 'ervContent'", EasyRecyclerView.class);
    target.tvCourseEnglishName = Utils.findRequiredViewAsType(source, R.id.tvCourseEnglishName, "field 'tvCourseEnglishName'", AdjustTextView.class);
    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tvClassType, "field 'tvClassType'", TextView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // viewBg is typed as a plain View, so no cast check is made for it.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.tvStartExercise = Utils.findRequiredViewAsType(source, R.id.tvStartExercise, "field 'tvStartExercise'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadNewActivity target = this.target;
    // A second call fails fast here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.npbDownload = null;
    target.tvStart = null;
    target.rlDownload = null;
    target.sdvBg = null;
    target.ervContent = null;
    target.tvCourseEnglishName = null;
    target.tvClassType = null;
    target.ivCourse = null;
    target.ivBack = null;
    target.ivResult = null;
    target.tvResult = null;
    target.viewBg = null;
    target.tvStartExercise = null;
  }
}
