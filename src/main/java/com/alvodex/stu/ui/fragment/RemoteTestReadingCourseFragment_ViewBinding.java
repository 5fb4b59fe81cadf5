/*
 * Binds the reading fragment's eight view fields to views in an inflated layout, and releases them
 * again. The constructor looks up each view by id as a required view of the given type. unbind
 * clears the target and nulls the same eight fields, and a second call to unbind throws
 * IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteTestReadingCourseFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  public RemoteTestReadingCourseFragment target;

  @UiThread
  public RemoteTestReadingCourseFragment_ViewBinding(RemoteTestReadingCourseFragment target,
      View source) {
    this.target = target;

    target.tvReadingTag = Utils.findRequiredViewAsType(source, R.id.tv_reading_tag, "field 'tvReadingTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.scrollviewContent = Utils.findRequiredViewAsType(source, R.id.scrollview_content, "field 'scrollviewContent'", ScrollView.class);
    // rlReading and rlQuestion, bound here, are the two panels whose widths the fragment changes
    // when it toggles the question panel.
    target.rlReading = Utils.findRequiredViewAsType(source, R.id.rl_reading, "field 'rlReading'", RelativeLayout.class);
    target.lvQuestion = Utils.findRequiredViewAsType(source, R.id.lv_question, "field 'lvQuestion'", ListView.class);
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    target.rayRoot = Utils.findRequiredViewAsType(source, R.id.ray_root, "field 'rayRoot'", RelativeLayout.class);
    target.incIbFir = Utils.findRequiredViewAsType(source, R.id.inc_ib_fir, "field 'incIbFir'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteTestReadingCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the fragment holds no view references after
    // unbinding.
    target.tvReadingTag = null;
    target.tvContent = null;
    target.scrollviewContent = null;
    target.rlReading = null;
    target.lvQuestion = null;
    target.rlQuestion = null;
    target.rayRoot = null;
    target.incIbFir = null;
  }
}
