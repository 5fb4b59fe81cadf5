/*
 * Wires the views of LearnShortDialogBrivoVioFragment's inflated layout into its public fields and
 * later releases them. The constructor looks up twenty views by resource id in the given root and
 * assigns each to its field, so the fragment can use them as soon as construction returns. unbind
 * first detaches the binder from its fragment and then sets the same twenty fields back to null,
 * so the fragment keeps no references into a view hierarchy it no longer uses. Construction must
 * come first, and each binder can be unbound only once.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnShortDialogBrivoVioFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound; unbind sets it to null, and that null is what marks the
   * binder as already cleared.
   */
  public LearnShortDialogBrivoVioFragment target;

  /**
   * Must be called on the main thread with source being the root of the fragment's inflated
   * layout; each lookup throws if its id is missing from source or the view found is not of the
   * requested class, so the layout has to contain all twenty ids.
   */
  @UiThread
  public LearnShortDialogBrivoVioFragment_ViewBinding(LearnShortDialogBrivoVioFragment target,
      View source) {
    this.target = target;

    target.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_index_img, "field 'ivIndexImg'", SimpleDraweeView.class);
    target.ivPlayDialog = Utils.findRequiredViewAsType(source, R.id.iv_play_dialog, "field 'ivPlayDialog'", ImageView.class);
    target.rvShortDialog = Utils.findRequiredViewAsType(source, R.id.rv_short_dialog, "field 'rvShortDialog'", RecyclerView.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.ivPlayRole = Utils.findRequiredViewAsType(source, R.id.iv_play_role, "field 'ivPlayRole'", CustomImageButtonView.class);
    // Field and id names differ here: btnRecord is filled from cibv_record, so renaming either the
    // field or the layout id means editing this line.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, or the fields bound here stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    LearnShortDialogBrivoVioFragment target = this.target;
    // Because target is cleared before the fields, any second call stops here with an exception
    // instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndexImg = null;
    target.ivPlayDialog = null;
    target.rvShortDialog = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.ivPlayRole = null;
    target.btnRecord = null;
    target.ivNext = null;
    target.tvNotes = null;
    target.tvAllText = null;
    target.tvNext = null;
    target.tvSubmit = null;
    target.tvText = null;
    target.ivSpeechResultTop = null;
    target.ivSpeechResult = null;
    target.rlRecord = null;
    target.rlRoot = null;
    target.llContainer = null;
    target.tvAvatar = null;
  }
}
