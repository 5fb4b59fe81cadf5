/*
 * Binds ten views of LearnKindergartenWordFragment's layout into its fields and later releases
 * them. The constructor resolves each id under source and assigns the typed view to the target.
 * Unbind nulls the same ten fields and the target reference; it depends on the constructor having
 * run and throws if called a second time.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.AddRecordKinderGardenCoinView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnKindergartenWordFragment_ViewBinding implements Unbinder {
  public LearnKindergartenWordFragment target;

  /**
   * Each of the ten lookups throws if its id is missing from source or the view is of another
   * class, so a mismatched layout fails at bind time instead of leaving a null field to fail
   * later.
   */
  @UiThread
  public LearnKindergartenWordFragment_ViewBinding(LearnKindergartenWordFragment target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvReadTips = Utils.findRequiredViewAsType(source, R.id.tv_read_tips, "field 'tvReadTips'", TextView.class);
    // The field name and the layout id differ here: addRecordCoinView is found under show_add_box.
    target.addRecordCoinView = Utils.findRequiredViewAsType(source, R.id.show_add_box, "field 'addRecordCoinView'", AddRecordKinderGardenCoinView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnKindergartenWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.btnRecord = null;
    target.ivNext = null;
    target.rlRecord = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.rlRoot = null;
    target.tvReadTips = null;
    target.addRecordCoinView = null;
  }
}
