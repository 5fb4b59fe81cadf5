/*
 * ButterKnife binding for the reading fragment's seven views: the constructor looks up each one by
 * id in the inflated layout and assigns it to the matching fragment field. unbind sets each of
 * those fields back to null, so the fragment keeps no reference to the old view hierarchy after
 * unbind.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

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
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;

public class ArticleSentenceReadFragment_ViewBinding implements Unbinder {
  public ArticleSentenceReadFragment target;

  @UiThread
  public ArticleSentenceReadFragment_ViewBinding(ArticleSentenceReadFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from frg_article_sentence_read or has another view
    // type, so a changed layout fails here rather than later with a null field.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tvCurrentSentence, "field 'tvCurrentSentence'", SPAnnotationTextView.class);
    target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResult'", ImageView.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSentenceReadFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.tvCurrentSentence = null;
    target.ivSpeechResult = null;
    target.viewVoiceLine = null;
    target.llVoiceLine = null;
    target.tvVoiceRemind = null;
    target.btnRecord = null;
  }
}
