/*
 * Connects a DetailExpressionFragment to the views of its inflated layout with Butter Knife. The
 * constructor looks up each view by resource id inside the given root, checks it against the
 * expected class, and writes it to the matching fragment field. unbind later nulls those same
 * fields, so the fragment no longer references views after teardown. Binding comes first, and
 * unbind may run only once per binder.
 */
package com.alvodex.stu.ui.fragment;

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

public class DetailExpressionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binder fills. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  public DetailExpressionFragment target;

  /**
   * Runs on the UI thread once the layout exists. Every lookup is required: if an id is absent
   * from source, or the found view is not of the given class, Butter Knife throws, and the quoted
   * field text names the field in that error message.
   */
  @UiThread
  public DetailExpressionFragment_ViewBinding(DetailExpressionFragment target, View source) {
    this.target = target;

    target.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", SPAnnotationTextView.class);
    target.tvTranslation = Utils.findRequiredViewAsType(source, R.id.tv_translation, "field 'tvTranslation'", TextView.class);
    target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    target.ivPlayWord = Utils.findRequiredViewAsType(source, R.id.iv_play_word, "field 'ivPlayWord'", ImageView.class);
    target.rlPhrase = Utils.findRequiredViewAsType(source, R.id.rl_phrase, "field 'rlPhrase'", RelativeLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // The field name and the layout id differ here, so renaming either one in the layout or in the
    // fragment must keep this pairing.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    // Unlike most ids here, this one and the next are camelCase, and they must match the layout
    // exactly as declared.
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rlGuide, "field 'rlGuide'", RelativeLayout.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
    target.rlDefinition = Utils.findRequiredViewAsType(source, R.id.rl_definition, "field 'rlDefinition'", RelativeLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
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
    target.rlRecite = Utils.findRequiredViewAsType(source, R.id.rl_recite, "field 'rlRecite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailExpressionFragment target = this.target;
    // A second call finds target null and fails at once rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhrase = null;
    target.tvTranslation = null;
    target.tvDefinition = null;
    target.tvPhonetic = null;
    target.ivPlayWord = null;
    target.rlPhrase = null;
    target.svContent = null;
    target.btnRecord = null;
    target.rlGuide = null;
    target.tvGuide = null;
    target.rlDefinition = null;
    target.ivNext = null;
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
    target.rlRecite = null;
  }
}
