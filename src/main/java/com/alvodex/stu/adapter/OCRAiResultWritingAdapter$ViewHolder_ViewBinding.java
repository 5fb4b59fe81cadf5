/*
 * Fills the public view fields of an OCRAiResultWritingAdapter.ViewHolder from an inflated item
 * layout, looking each view up by id and checking its type, and clears those fields again in
 * unbind. The constructor does all of the binding at once. The target reference it keeps is what
 * unbind uses, and unbind empties it, so bindings can be cleared only once.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRAiResultWritingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind, and null afterwards is the mark that the bindings
   * are already cleared.
   */
  public OCRAiResultWritingAdapter.ViewHolder target;

  @UiThread
  public OCRAiResultWritingAdapter$ViewHolder_ViewBinding(OCRAiResultWritingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from source or
    // the view has another type, so a layout lacking any of these eleven views fails right at bind
    // time.
    target.tvWritingTitle = Utils.findRequiredViewAsType(source, R.id.tv_writing_title, "field 'tvWritingTitle'", TextView.class);
    target.tvWritingOriginalText = Utils.findRequiredViewAsType(source, R.id.tv_writing_original_text, "field 'tvWritingOriginalText'", TextView.class);
    target.tvWritingRecommendText = Utils.findRequiredViewAsType(source, R.id.tv_writing_recommend_text, "field 'tvWritingRecommendText'", TextView.class);
    target.tvWritingRecommend = Utils.findRequiredViewAsType(source, R.id.tv_writing_recommend, "field 'tvWritingRecommend'", TextView.class);
    target.tvWritingOriginal = Utils.findRequiredViewAsType(source, R.id.tv_writing_original, "field 'tvWritingOriginal'", TextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.rlVoicePlay = Utils.findRequiredViewAsType(source, R.id.rl_voice_play, "field 'rlVoicePlay'", RelativeLayout.class);
    target.tvVoiceDuration = Utils.findRequiredViewAsType(source, R.id.tv_voice_duration, "field 'tvVoiceDuration'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    // The field name differs from its layout id, pb_sending.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_sending, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRAiResultWritingAdapter.ViewHolder target = this.target;
    // A second call to unbind ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the bound views.
    target.tvWritingTitle = null;
    target.tvWritingOriginalText = null;
    target.tvWritingRecommendText = null;
    target.tvWritingRecommend = null;
    target.tvWritingOriginal = null;
    target.llVoice = null;
    target.rlVoicePlay = null;
    target.tvVoiceDuration = null;
    target.ivVoice = null;
    target.imgNew = null;
    target.progressBar = null;
  }
}
