/*
 * Binds the test fragment's five view fields by looking up their ids in a given root view and
 * clears them on unbind. Unlike the activity binding, it has only the constructor that takes the
 * root view explicitly.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;

public class BLearningWordTestOfflineReadingActivity_ViewBinding implements Unbinder {
  public BLearningWordTestOfflineReadingActivity target;

  /**
   * Each lookup fails with an exception naming the field if its id is missing from the source view
   * or the view has a different type.
   */
  @UiThread
  public BLearningWordTestOfflineReadingActivity_ViewBinding(
      BLearningWordTestOfflineReadingActivity target, View source) {
    this.target = target;

    target.rgActivityTitle = Utils.findRequiredViewAsType(source, R.id.rg_activity_title, "field 'rgActivityTitle'", RadioGroup.class);
    target.vpActivity = Utils.findRequiredViewAsType(source, R.id.vp_activity, "field 'vpActivity'", NoSlideViewPager.class);
    target.llAcitivtyContent = Utils.findRequiredViewAsType(source, R.id.ll_acitivty_content, "field 'llAcitivtyContent'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
  }

  /**
   * Can be called only once: the target reference is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    BLearningWordTestOfflineReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to its views.
    target.rgActivityTitle = null;
    target.vpActivity = null;
    target.llAcitivtyContent = null;
    target.ivClose = null;
    target.rlActivity = null;
  }
}
