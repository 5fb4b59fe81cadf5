/*
 * Finds the phonics fragment's six views by id in the root view, checks each against its expected
 * type, and assigns it to the matching public field; unbind sets all six back to null. Every
 * lookup is required, so a layout that lacks an id or holds the wrong view type fails in the
 * constructor with a message naming the field.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;

public class DeterMineToReviewPhonicsFragment_ViewBinding implements Unbinder {
  public DeterMineToReviewPhonicsFragment target;

  @UiThread
  public DeterMineToReviewPhonicsFragment_ViewBinding(DeterMineToReviewPhonicsFragment target,
      View source) {
    this.target = target;

    target.ivDeterMinePartLogo = Utils.findRequiredViewAsType(source,
        R.id.iv_determine_part_logo,
        "field 'ivDeterMinePartLogo'", SimpleDraweeView.class);
    target.tvDeterMineQuestion = Utils.findRequiredViewAsType(source,
        R.id.tv_determine_question,
        "field 'tvDeterMineQuestion'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source,
        R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source,
        R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    // btnRecord gets the record click listener, and the fragment hides it while the voice line
    // container is shown.
    target.btnRecord = Utils.findRequiredViewAsType(source,
        R.id.btn_record, "field 'btnRecord'", CustomImageButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, because target is cleared before the view fields are released.
    DeterMineToReviewPhonicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeterMinePartLogo = null;
    target.tvDeterMineQuestion = null;
    target.ivPlay = null;
    target.viewVoiceLine = null;
    target.llVoiceLine = null;
    target.btnRecord = null;
  }
}
