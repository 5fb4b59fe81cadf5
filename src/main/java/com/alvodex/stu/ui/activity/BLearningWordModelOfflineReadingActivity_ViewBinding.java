/*
 * Looks up each bound view of the word-practice activity by id in a root view, stores it in the
 * activity's public field, and clears all those fields on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;

public class BLearningWordModelOfflineReadingActivity_ViewBinding implements Unbinder {
  public BLearningWordModelOfflineReadingActivity target;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set.
   */
  @UiThread
  public BLearningWordModelOfflineReadingActivity_ViewBinding(
      BLearningWordModelOfflineReadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with an exception naming the field if an id is missing or the
   * view has a different type.
   */
  @UiThread
  public BLearningWordModelOfflineReadingActivity_ViewBinding(
      BLearningWordModelOfflineReadingActivity target, View source) {
    this.target = target;

    target.rgActivityTitle = Utils.findRequiredViewAsType(source, R.id.rg_activity_title, "field 'rgActivityTitle'", RadioGroup.class);
    target.vpActivity = Utils.findRequiredViewAsType(source, R.id.vp_activity, "field 'vpActivity'", NoSlideViewPager.class);
    target.llAcitivtyContent = Utils.findRequiredViewAsType(source, R.id.ll_acitivty_content, "field 'llAcitivtyContent'", LinearLayout.class);
    target.rbSpellSentence = Utils.findRequiredViewAsType(source, R.id.rb_spell_sentence, "field 'rbSpellSentence'", RadioButton.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
  }

  /**
   * Works only once: it drops the target reference first, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    BLearningWordModelOfflineReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling each view field releases the activity's references to its views.
    this.target = null;

    target.rgActivityTitle = null;
    target.vpActivity = null;
    target.llAcitivtyContent = null;
    target.rbSpellSentence = null;
    target.ivClose = null;
    target.rlActivity = null;
  }
}
