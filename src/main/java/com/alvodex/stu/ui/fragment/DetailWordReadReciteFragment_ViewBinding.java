/*
 * Binds the views of a word read-and-recite fragment layout into the fragment's public fields and
 * clears them again on unbind. The constructor looks up each required view by resource id in the
 * given root and assigns it to the matching field. unbind nulls the same fields so the fragment no
 * longer refers to those views through this binding. The two calls must come in that order, and
 * unbind may succeed only once per binding.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;

public class DetailWordReadReciteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses the null value to tell a second call
   * apart.
   */
  public DetailWordReadReciteFragment target;

  /**
   * Must run on the main thread with source being the inflated root that holds every id below.
   * Each lookup fails with an exception whose message names the field when the id is absent or the
   * view has a different type, so a layout missing any of these views stops the binding at that
   * field.
   */
  @UiThread
  public DetailWordReadReciteFragment_ViewBinding(DetailWordReadReciteFragment target,
      View source) {
    this.target = target;

    target.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", SPAnnotationTextView.class);
    target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    target.ivPlayWord = Utils.findRequiredViewAsType(source, R.id.iv_play_word, "field 'ivPlayWord'", ImageView.class);
    target.rlPhrase = Utils.findRequiredViewAsType(source, R.id.rl_phrase, "field 'rlPhrase'", RelativeLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // The id and the field name differ here: the record button field is filled from cibv_record,
    // and the view must be the custom image button type.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rlGuide, "field 'rlGuide'", RelativeLayout.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
    target.rlDefinition = Utils.findRequiredViewAsType(source, R.id.rl_definition, "field 'rlDefinition'", RelativeLayout.class);
    target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding this must call the super version.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailWordReadReciteFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the view fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    target.tvPhrase = null;
    target.tvDefinition = null;
    target.tvPhonetic = null;
    target.ivPlayWord = null;
    target.rlPhrase = null;
    target.svContent = null;
    target.btnRecord = null;
    target.rlGuide = null;
    target.tvGuide = null;
    target.rlDefinition = null;
    target.tvAllText = null;
    target.tvNext = null;
    target.tvSubmit = null;
    target.tvText = null;
    target.ivSpeechResultTop = null;
    target.rlRecord = null;
    target.viewVoiceLine = null;
    target.llVoiceLine = null;
    target.tvVoiceRemind = null;
    target.rlRoot = null;
  }
}
