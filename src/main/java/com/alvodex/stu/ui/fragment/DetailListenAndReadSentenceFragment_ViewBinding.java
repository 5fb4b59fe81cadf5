/*
 * Connects the sentence fragment's eight view fields to its inflated layout and later clears them.
 * The constructor looks up each view by id in the source view and assigns it to the matching
 * public field; unbind sets every field to null and can run only once per binding.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;

public class DetailListenAndReadSentenceFragment_ViewBinding implements Unbinder {
  public DetailListenAndReadSentenceFragment target;

  @UiThread
  public DetailListenAndReadSentenceFragment_ViewBinding(
      DetailListenAndReadSentenceFragment target, View source) {
    // The target is kept so unbind can reach its fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.tvDoubleScore = Utils.findRequiredViewAsType(source, R.id.tv_double_score, "field 'tvDoubleScore'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailListenAndReadSentenceFragment target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views from the released layout.
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.btnRecord = null;
    target.tvDoubleScore = null;
    target.tvNext = null;
    target.rlRoot = null;
    target.ivSpeechResultTop = null;
  }
}
