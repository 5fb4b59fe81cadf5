/*
 * Connects OralTestReadFragment to its inflated layout. The constructor looks up thirty-three
 * views by id and writes each into a field of the fragment, and unbind nulls the same thirty-three
 * fields. Several ids, such as iv_avatar, iv_play_image, tv_during, rl_answer_item,
 * rl_oral_test_read and ll_oral_test_content, also appear in the question fragment's binding, so
 * the layout bound here carries the same answer row.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.JustifyTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class OralTestReadFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  public OralTestReadFragment target;

  @UiThread
  public OralTestReadFragment_ViewBinding(OralTestReadFragment target, View source) {
    this.target = target;

    // Video views: the player, its controller, the shade with its replay and share buttons, and
    // the frame around them. Any missing id or wrong type throws IllegalStateException.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    target.ibShadeShare = Utils.findRequiredViewAsType(source, R.id.ib_shade_share, "field 'ibShadeShare'", ImageButton.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    // The audio controller and the image, text and scroll view that show the question material.
    target.audioController = Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
    target.ivOralTestImage = Utils.findRequiredViewAsType(source, R.id.iv_oral_test_image, "field 'ivOralTestImage'", SimpleDraweeView.class);
    target.tvOralTestText = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_text, "field 'tvOralTestText'", JustifyTextView.class);
    target.svOralTestContent = Utils.findRequiredViewAsType(source, R.id.sv_oral_test_content, "field 'svOralTestContent'", ScrollView.class);
    // These five ids match those bound in the question fragment, so the answer row comes from the
    // same layout ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.ivPlayImage = Utils.findRequiredViewAsType(source, R.id.iv_play_image, "field 'ivPlayImage'", ImageView.class);
    target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tv_during, "field 'tvDuring'", TextView.class);
    target.rlAnswerItem = Utils.findRequiredViewAsType(source, R.id.rl_answer_item, "field 'rlAnswerItem'", RelativeLayout.class);
    target.rlOralTestRead = Utils.findRequiredViewAsType(source, R.id.rl_oral_test_read, "field 'rlOralTestRead'", RelativeLayout.class);
    // The voice line view, its reminder text and its container.
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.llOralTestContent = Utils.findRequiredViewAsType(source, R.id.ll_oral_test_content, "field 'llOralTestContent'", LinearLayout.class);
    // The field name differs from its id: btnRecord is bound to cibv_record, so a search by field
    // name will not find the id.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // The speech result images and the read-all button, followed by the record area, the
    // record-question button and the root layout.
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    target.ivReadAll = Utils.findRequiredViewAsType(source, R.id.iv_read_all, "field 'ivReadAll'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.btnRecordQuestion = Utils.findRequiredViewAsType(source, R.id.btn_record_question, "field 'btnRecordQuestion'", ImageButton.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvOraling = Utils.findRequiredViewAsType(source, R.id.tv_oraling, "field 'tvOraling'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a repeated unbind finds null
    // and throws.
    OralTestReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset, in the same order; keep both lists in step when
    // a view is added or removed.
    target.videoView = null;
    target.videoController = null;
    target.ibShadeReplay = null;
    target.ibShadeShare = null;
    target.flVideoShade = null;
    target.flVideo = null;
    target.audioController = null;
    target.ivOralTestImage = null;
    target.tvOralTestText = null;
    target.svOralTestContent = null;
    target.ivAvatar = null;
    target.ivPlayImage = null;
    target.tvDuring = null;
    target.rlAnswerItem = null;
    target.rlOralTestRead = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.llOralTestContent = null;
    target.btnRecord = null;
    target.ivNext = null;
    target.tvNotes = null;
    target.tvAllText = null;
    target.tvNext = null;
    target.tvSubmit = null;
    target.tvText = null;
    target.ivSpeechResultTop = null;
    target.ivSpeechResult = null;
    target.ivReadAll = null;
    target.rlRecord = null;
    target.btnRecordQuestion = null;
    target.rlRoot = null;
    target.tvOraling = null;
  }
}
