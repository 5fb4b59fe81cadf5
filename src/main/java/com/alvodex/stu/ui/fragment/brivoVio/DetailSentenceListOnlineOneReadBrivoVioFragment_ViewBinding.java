/*
 * Binds the one-read sentence fragment's views with Butterknife. The constructor finds seven views
 * in the source view by id and assigns them to the fragment's fields, and unbind() sets those
 * fields and its own target to null. Each lookup uses findRequiredViewAsType, which fails with the
 * quoted field name if a view is missing or has the wrong type.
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

public class DetailSentenceListOnlineOneReadBrivoVioFragment_ViewBinding implements Unbinder {
  public DetailSentenceListOnlineOneReadBrivoVioFragment target;

  @UiThread
  public DetailSentenceListOnlineOneReadBrivoVioFragment_ViewBinding(DetailSentenceListOnlineOneReadBrivoVioFragment target,
      View source) {
    // The target is kept so unbind() can clear the same fragment's fields.
    this.target = target;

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
    DetailSentenceListOnlineOneReadBrivoVioFragment target = this.target;
    // Only the first unbind() succeeds; target is cleared before the fields, so a repeat call
    // throws here.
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
