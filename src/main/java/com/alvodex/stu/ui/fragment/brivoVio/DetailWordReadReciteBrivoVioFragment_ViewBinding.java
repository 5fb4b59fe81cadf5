/*
 * Fills sixteen view fields of DetailWordReadReciteBrivoVioFragment from the inflated layout and
 * releases them in unbind. Each lookup is by resource id with a required type, and a missing id or
 * mismatched class throws an IllegalStateException naming the field. That makes the layout and the
 * field types a contract: renaming an id or changing a widget class must be matched here.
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

public class DetailWordReadReciteBrivoVioFragment_ViewBinding implements Unbinder {
  public DetailWordReadReciteBrivoVioFragment target;

  /**
   * Must run on the UI thread, and all sixteen lookups happen together, so a failure on any one
   * leaves the fragment partly bound.
   */
  @UiThread
  public DetailWordReadReciteBrivoVioFragment_ViewBinding(DetailWordReadReciteBrivoVioFragment target,
      View source) {
    this.target = target;

    // tvPhrase is found as the custom SPAnnotationTextView, so the layout must use that class at
    // tv_phrase.
    target.tvPhrase = 
        Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", SPAnnotationTextView.class);
    target.tvDefinition = 
        Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    target.tvPhonetic = 
        Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    target.ivPlayWord = 
        Utils.findRequiredViewAsType(source, R.id.iv_play_word, "field 'ivPlayWord'", ImageView.class);
    target.rlPhrase = 
        Utils.findRequiredViewAsType(source, R.id.rl_phrase, "field 'rlPhrase'", RelativeLayout.class);
    target.svContent = 
        Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // The field name and the id differ: btnRecord is found at cibv_record and must be a
    // CustomImageButtonView.
    target.btnRecord = 
        Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    // These two ids are camelCase (rlGuide, tvGuide) unlike the snake_case ids around them, so the
    // layout must use exactly these spellings.
    target.rlGuide = 
        Utils.findRequiredViewAsType(source, R.id.rlGuide, "field 'rlGuide'", RelativeLayout.class);
    target.tvGuide = 
        Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
    target.rlDefinition = 
        Utils.findRequiredViewAsType(source, R.id.rl_definition, "field 'rlDefinition'", RelativeLayout.class);
    target.ivSpeechResultTop = 
        Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.rlRecord = 
        Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    // viewVoiceLine must be a VoiceLineView, and its enclosing llVoiceLine is bound separately as
    // a LinearLayout.
    target.viewVoiceLine = 
        Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.llVoiceLine = 
        Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.tvVoiceRemind = 
        Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.rlRoot = 
        Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version. Calling it twice throws, because the
   * first call clears target.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailWordReadReciteBrivoVioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order.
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
    target.ivSpeechResultTop = null;
    target.rlRecord = null;
    target.viewVoiceLine = null;
    target.llVoiceLine = null;
    target.tvVoiceRemind = null;
    target.rlRoot = null;
  }
}
