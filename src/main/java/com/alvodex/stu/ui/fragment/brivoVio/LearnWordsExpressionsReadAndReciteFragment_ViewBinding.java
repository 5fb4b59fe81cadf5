/*
 * Connects a fragment's view fields to the widgets of an already-inflated layout and later
 * releases them. The constructor looks up each widget by resource id inside the given root view
 * and assigns it to the matching fragment field, and unbind clears those same fields. Construction
 * must come first, and unbind may run only once per instance, because it depends on the stored
 * fragment reference, which it then clears.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnWordsExpressionsReadAndReciteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; it is non-null from construction until unbind, and null
   * afterwards marks the binding as released.
   */
  public LearnWordsExpressionsReadAndReciteFragment fragment;

  /**
   * Must run on the UI thread, after the layout has been inflated into source. Every lookup here
   * is required: if an id is missing from source, or the widget is not of the stated class,
   * Butterknife's helper throws IllegalStateException, and the quoted field description names the
   * field in that message. So a layout change that drops or retypes any of these widgets fails at
   * bind time instead of leaving a null field.
   */
  @UiThread
  public LearnWordsExpressionsReadAndReciteFragment_ViewBinding(
      LearnWordsExpressionsReadAndReciteFragment fragment, View source) {
    this.fragment = fragment;
    fragment.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_index_img, "field 'ivIndexImg'", SimpleDraweeView.class);
    fragment.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    fragment.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", SPAnnotationTextView.class);
    fragment.tvTranslation = Utils.findRequiredViewAsType(source, R.id.tv_translation, "field 'tvTranslation'", TextView.class);
    fragment.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    fragment.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    fragment.ivPlayWord = Utils.findRequiredViewAsType(source, R.id.iv_play_word, "field 'ivPlayWord'", ImageView.class);
    fragment.rlPhrase = Utils.findRequiredViewAsType(source, R.id.rl_phrase, "field 'rlPhrase'", RelativeLayout.class);
    fragment.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // The record button's id, cibv_record, does not match its field name, so renaming either side
    // means checking the other.
    fragment.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    fragment.rlGuide = Utils.findRequiredViewAsType(source, R.id.rlGuide, "field 'rlGuide'", RelativeLayout.class);
    fragment.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
    fragment.rlDefinition = Utils.findRequiredViewAsType(source, R.id.rl_definition, "field 'rlDefinition'", RelativeLayout.class);
    fragment.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    fragment.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    fragment.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    fragment.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    fragment.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    fragment.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    fragment.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    fragment.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    fragment.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    fragment.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    fragment.rlRecite = Utils.findRequiredViewAsType(source, R.id.rl_recite, "field 'rlRecite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnWordsExpressionsReadAndReciteFragment fragment = this.fragment;
    // A second call finds the reference already null and throws, so each binding can be released
    // only once.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call is caught by the check above
    // even though the fields are being nulled below.
    this.fragment = null;
    // Nulling each field lets the view tree be garbage-collected while the fragment instance lives
    // on; the fragment must not use these fields after unbind.
    fragment.ivIndexImg = null;
    fragment.rlRoot = null;
    fragment.tvPhrase = null;
    fragment.tvTranslation = null;
    fragment.tvDefinition = null;
    fragment.tvPhonetic = null;
    fragment.ivPlayWord = null;
    fragment.rlPhrase = null;
    fragment.svContent = null;
    fragment.btnRecord = null;
    fragment.rlGuide = null;
    fragment.tvGuide = null;
    fragment.rlDefinition = null;
    fragment.ivNext = null;
    fragment.tvAllText = null;
    fragment.tvNext = null;
    fragment.tvSubmit = null;
    fragment.tvText = null;
    fragment.ivSpeechResultTop = null;
    fragment.rlRecord = null;
    fragment.viewVoiceLine = null;
    fragment.llVoiceLine = null;
    fragment.tvVoiceRemind = null;
    fragment.rlRecite = null;
  }
}
