/*
 * Connects the picture-dialogue screen's seven view fields to their views and clears them again.
 * The one-argument constructor looks the views up under the activity's window decor view, and each
 * lookup fails if its id is missing or the view has another type. unbind may run only once. It
 * takes the target, nulls the stored reference and then every field, and a second call throws
 * IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;

public class RemoteLearningDialogModelActivity_ViewBinding implements Unbinder {
  public RemoteLearningDialogModelActivity target;

  @UiThread
  public RemoteLearningDialogModelActivity_ViewBinding(RemoteLearningDialogModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteLearningDialogModelActivity_ViewBinding(RemoteLearningDialogModelActivity target,
      View source) {
    // Stored so unbind can later reach the same activity and clear its fields.
    this.target = target;

    // Each string names the field in the error raised when that view cannot be found or cast.
    target.rbSpellSentenceFir = Utils.findRequiredViewAsType(source, R.id.rb_spell_sentence_fir, "field 'rbSpellSentenceFir'", RadioButton.class);
    target.rbSpellSentenceSec = Utils.findRequiredViewAsType(source, R.id.rb_spell_sentence_sec, "field 'rbSpellSentenceSec'", RadioButton.class);
    target.rbCosplay = Utils.findRequiredViewAsType(source, R.id.rb_cosplay, "field 'rbCosplay'", RadioButton.class);
    target.vpActivity = Utils.findRequiredViewAsType(source, R.id.vp_activity, "field 'vpActivity'", NoSlideViewPager.class);
    target.llAcitivtyContent = Utils.findRequiredViewAsType(source, R.id.ll_acitivty_content, "field 'llAcitivtyContent'", LinearLayout.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    target.rlInside = Utils.findRequiredViewAsType(source, R.id.rl_inside, "field 'rlInside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningDialogModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    target.rbSpellSentenceFir = null;
    target.rbSpellSentenceSec = null;
    target.rbCosplay = null;
    target.vpActivity = null;
    target.llAcitivtyContent = null;
    target.rlActivity = null;
    target.rlInside = null;
  }
}
