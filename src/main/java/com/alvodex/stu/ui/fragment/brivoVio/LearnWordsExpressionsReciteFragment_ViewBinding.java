/*
 * Wires a LearnWordsExpressionsReciteFragment to its layout. On construction, each view field
 * below receives the view found under the supplied root for the matching resource id, and unbind()
 * later writes null into all of the same fields. The ids and view types are the same as in the
 * read fragment's binding, so both fragments depend on layouts that offer the same ids. Calling
 * unbind() a second time throws, because the first call clears target.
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

public class LearnWordsExpressionsReciteFragment_ViewBinding implements Unbinder {
  /**
   * Reference to the bound fragment; it is non-null from construction until the first unbind().
   */
  public LearnWordsExpressionsReciteFragment target;

  /**
   * Runs on the UI thread. source must contain all the ids below, since
   * Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when a
   * view is missing or its type does not match.
   */
  @UiThread
  public LearnWordsExpressionsReciteFragment_ViewBinding(
      LearnWordsExpressionsReciteFragment target, View source) {
    this.target = target;

    // Each result goes directly into a fragment field, so the fragment must declare these fields
    // with at least package access and compatible types.
    target.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_index_img, "field 'ivIndexImg'", SimpleDraweeView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", SPAnnotationTextView.class);
    target.tvTranslation = Utils.findRequiredViewAsType(source, R.id.tv_translation, "field 'tvTranslation'", TextView.class);
    target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    target.ivPlayWord = Utils.findRequiredViewAsType(source, R.id.iv_play_word, "field 'ivPlayWord'", ImageView.class);
    target.rlPhrase = Utils.findRequiredViewAsType(source, R.id.rl_phrase, "field 'rlPhrase'", RelativeLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // The lookup is by cibv_record while the field is btnRecord; the string argument only feeds
    // the failure message.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    // rlGuide and tvGuide are camelCase ids, unlike their snake_case neighbours, so the layout
    // must use exactly these names.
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
    target.rlRecite = Utils.findRequiredViewAsType(source, R.id.rl_recite, "field 'rlRecite'", RelativeLayout.class);
  }

  /**
   * CallSuper obliges any overriding subclass to call this, otherwise the fields below would keep
   * their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LearnWordsExpressionsReciteFragment target = this.target;
    // target is null only after an earlier unbind(), and this check turns that case into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's reference is cleared first; the local variable is what the following
    // assignments use.
    this.target = null;

    // Every field set in the constructor is reset here, so after unbinding, the fragment holds no
    // view from this layout.
    target.ivIndexImg = null;
    target.rlRoot = null;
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
    target.rlRecite = null;
  }
}
