/*
 * Resolves twenty-six views in the constructor: the fourteen that
 * LearnShortDialogBrivoVioFragment_ViewBinding also binds, without its recycler view and its five
 * text views, plus two mirrored dialog blocks for the right and left sides. Each block has a
 * container, split layout, avatar, sentence text, translation text and line text. The fragment can
 * use the fields once the constructor returns. unbind drops the binder's reference to the fragment
 * first and then nulls the same twenty-six fields, so a second unbind fails instead of repeating
 * the work.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the views of LearnShortDialogImageBrivoVioFragment from its inflated layout into the
 * fragment's public fields, and clears them again on unbind.
 */
public class LearnShortDialogImageBrivoVioFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  public LearnShortDialogImageBrivoVioFragment target;

  /**
   * Runs on the main thread; source must be the root of the inflated layout, since every lookup is
   * required and throws when its id is missing or the view found has another class.
   */
  @UiThread
  public LearnShortDialogImageBrivoVioFragment_ViewBinding(LearnShortDialogImageBrivoVioFragment target,
      View source) {
    this.target = target;

    target.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_index_img, "field 'ivIndexImg'", SimpleDraweeView.class);
    target.ivPlayDialog = Utils.findRequiredViewAsType(source, R.id.iv_play_dialog, "field 'ivPlayDialog'", ImageView.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.ivPlayRole = Utils.findRequiredViewAsType(source, R.id.iv_play_role, "field 'ivPlayRole'", CustomImageButtonView.class);
    // btnRecord is looked up under cibv_record, not under an id matching its name.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    // From here on the ids are camel-case rather than snake_case, so the layout must declare them
    // exactly as written, such as rlRightDialog.
    target.rlRightDialog = Utils.findRequiredViewAsType(source, R.id.rlRightDialog, "field 'rlRightDialog'", RelativeLayout.class);
    target.llRightSplit = Utils.findRequiredViewAsType(source, R.id.llRightSplit, "field 'llRightSplit'", LinearLayout.class);
    target.ivRightDialogAvatar = Utils.findRequiredViewAsType(source, R.id.ivRightDialogAvatar, "field 'ivRightDialogAvatar'", SimpleDraweeView.class);
    // The sentence views must be SPAnnotationTextView in the layout; a plain TextView under this
    // id would fail the class check at bind time.
    target.tvRightCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tvRightCurrentSentence, "field 'tvRightCurrentSentence'", SPAnnotationTextView.class);
    target.tvRightDialogTranslation = Utils.findRequiredViewAsType(source, R.id.tvRightDialogTranslation, "field 'tvRightDialogTranslation'", TextView.class);
    target.tvRightLine = Utils.findRequiredViewAsType(source, R.id.tvRightLine, "field 'tvRightLine'", TextView.class);
    // The left block binds the same six kinds of view as the right block, in the same order, and
    // unbind clears both blocks in that order too.
    target.rlLeftDialog = Utils.findRequiredViewAsType(source, R.id.rlLeftDialog, "field 'rlLeftDialog'", RelativeLayout.class);
    target.llLeftSplit = Utils.findRequiredViewAsType(source, R.id.llLeftSplit, "field 'llLeftSplit'", LinearLayout.class);
    target.ivLeftDialogAvatar = Utils.findRequiredViewAsType(source, R.id.ivLeftDialogAvatar, "field 'ivLeftDialogAvatar'", SimpleDraweeView.class);
    target.tvLeftCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tvLeftCurrentSentence, "field 'tvLeftCurrentSentence'", SPAnnotationTextView.class);
    target.tvLeftDialogTranslation = Utils.findRequiredViewAsType(source, R.id.tvLeftDialogTranslation, "field 'tvLeftDialogTranslation'", TextView.class);
    target.tvLeftLine = Utils.findRequiredViewAsType(source, R.id.tvLeftLine, "field 'tvLeftLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnShortDialogImageBrivoVioFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndexImg = null;
    target.ivPlayDialog = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.ivPlayRole = null;
    target.btnRecord = null;
    target.ivNext = null;
    target.ivSpeechResultTop = null;
    target.ivSpeechResult = null;
    target.rlRecord = null;
    target.rlRoot = null;
    target.llContainer = null;
    target.tvAvatar = null;
    target.rlRightDialog = null;
    target.llRightSplit = null;
    target.ivRightDialogAvatar = null;
    target.tvRightCurrentSentence = null;
    target.tvRightDialogTranslation = null;
    target.tvRightLine = null;
    target.rlLeftDialog = null;
    target.llLeftSplit = null;
    target.ivLeftDialogAvatar = null;
    target.tvLeftCurrentSentence = null;
    target.tvLeftDialogTranslation = null;
    target.tvLeftLine = null;
  }
}
