/*
 * Wires the views of a LearnAudioFragment layout into that fragment's public fields, and later
 * releases them. The constructor looks up each of twenty-one view ids under the given root view
 * and assigns the typed result to the matching field of the target. unbind() then nulls those same
 * fields and drops its own reference to the target. One instance serves one bind/unbind cycle:
 * unbind() may run only once, after construction.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.viewpager.MultifunctionalInnerViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the link between one fragment and its views for as long as the bindings exist.
 */
public class LearnAudioFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are already released.
   */
  public LearnAudioFragment target;

  /**
   * Runs on the UI thread because it reads the view hierarchy of source, which must already be
   * inflated from a layout containing every id below.
   */
  @UiThread
  public LearnAudioFragment_ViewBinding(LearnAudioFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent or the view is not of the expected class,
    // binding fails at once, and the quoted field name is used to describe the failure.
    target.audioController = Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.vpAudioDetail = Utils.findRequiredViewAsType(source, R.id.vp_audio_detail, "field 'vpAudioDetail'", MultifunctionalInnerViewPager.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    // The field name and the view id differ here, so a layout change must keep cibv_record as the
    // id of the record button.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.llContainerContent = Utils.findRequiredViewAsType(source, R.id.ll_container_content, "field 'llContainerContent'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  /**
   * Mirrors the constructor: every field it assigned is nulled here, so any field added above
   * needs a matching line below.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    LearnAudioFragment target = this.target;
    // A second call finds the field already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding no longer refers to the fragment even while
    // the rest of the method runs.
    this.target = null;

    // Nulling the fragment's fields lets the views be released once the fragment's view is
    // destroyed.
    target.audioController = null;
    target.ivBg = null;
    target.vpAudioDetail = null;
    target.llIndicator = null;
    target.rlRoot = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.btnRecord = null;
    target.ivQuestion = null;
    target.ivNext = null;
    target.tvNotes = null;
    target.tvAllText = null;
    target.tvNext = null;
    target.tvSubmit = null;
    target.tvText = null;
    target.ivSpeechResultTop = null;
    target.ivSpeechResult = null;
    target.rlRecord = null;
    target.llContainerContent = null;
    target.llContainer = null;
  }
}
