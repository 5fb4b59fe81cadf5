/*
 * Binds the cosplay fragment's twelve `@BindView` fields to views found by id in the given root
 * view, and `unbind` sets all of them back to null. A missing view or a view of the wrong class
 * fails in the constructor, and a second `unbind` throws.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BLearningPicDialogActivityCosplayFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after `unbind`; the next `unbind` uses this to detect that the bindings were
   * already cleared.
   */
  public BLearningPicDialogActivityCosplayFragment target;

  @UiThread
  public BLearningPicDialogActivityCosplayFragment_ViewBinding(
      BLearningPicDialogActivityCosplayFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws when the id is absent or the view is not the named class;
    // the quoted field name is used in that error message.
    target.ivAvatarRight = Utils.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'ivAvatarRight'", SimpleDraweeView.class);
    target.tvContentRight = Utils.findRequiredViewAsType(source, R.id.tv_content_right, "field 'tvContentRight'", TextView.class);
    target.rlRootRight = Utils.findRequiredViewAsType(source, R.id.rl_root_right, "field 'rlRootRight'", RelativeLayout.class);
    target.ivAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_avatar_left, "field 'ivAvatarLeft'", SimpleDraweeView.class);
    target.tvContentLeft = Utils.findRequiredViewAsType(source, R.id.tv_content_left, "field 'tvContentLeft'", TextView.class);
    target.rlRootLeft = Utils.findRequiredViewAsType(source, R.id.rl_root_left, "field 'rlRootLeft'", RelativeLayout.class);
    target.ibCosplayRecord = Utils.findRequiredViewAsType(source, R.id.ib_cosplay_record, "field 'ibCosplayRecord'", ImageButton.class);
    target.llCosplayDialog = Utils.findRequiredViewAsType(source, R.id.ll_cosplay_dialog, "field 'llCosplayDialog'", LinearLayout.class);
    target.readVlvRecord = Utils.findRequiredViewAsType(source, R.id.read_vlv_record, "field 'readVlvRecord'", VoiceLineView.class);
    target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.rlReadSenterceBottom = Utils.findRequiredViewAsType(source, R.id.rl_read_sentence_bottom, "field 'rlReadSenterceBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningPicDialogActivityCosplayFragment target = this.target;
    // A second call fails rather than clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, and the local copy is then used to null each view field so
    // the fragment no longer holds the views.
    this.target = null;

    target.ivAvatarRight = null;
    target.tvContentRight = null;
    target.rlRootRight = null;
    target.ivAvatarLeft = null;
    target.tvContentLeft = null;
    target.rlRootLeft = null;
    target.ibCosplayRecord = null;
    target.llCosplayDialog = null;
    target.readVlvRecord = null;
    target.rlBottomView = null;
    target.tvVoiceRemind = null;
    target.rlReadSenterceBottom = null;
  }
}
