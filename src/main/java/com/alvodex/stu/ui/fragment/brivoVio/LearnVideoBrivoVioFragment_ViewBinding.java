/*
 * Connects a LearnVideoBrivoVioFragment to the views of an inflated layout and later lets go of
 * them. The constructor looks up twenty-three views by resource id inside the given root view,
 * casts each one and stores it in a field of the fragment. unbind sets those same fields back to
 * null and clears its own reference. The stored target also acts as the state flag: it is non-null
 * from construction until the first unbind, so the calls must run in the order construct once,
 * then unbind once.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.viewpager.MultifunctionalInnerViewPager;

public class LearnVideoBrivoVioFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind reads it to tell whether the
   * bindings are still live.
   */
  public LearnVideoBrivoVioFragment target;

  /**
   * Must run on the main thread because it touches views. source is the root that every id is
   * searched under. Each lookup is required, so if the layout lacks an id, or holds a view of
   * another class under it, construction throws an exception that names the quoted field, and the
   * fields assigned before that point stay set.
   */
  @UiThread
  public LearnVideoBrivoVioFragment_ViewBinding(LearnVideoBrivoVioFragment target,
      View source) {
    this.target = target;

    // Each line resolves one id and casts it; for example, video_view must hold an IjkVideoView or
    // this throws. Field names and ids differ in places (btnRecord comes from cibv_record,
    // ibRecordQuestion from cibv_record_question), so search by id when editing the layout.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.vpVideoDetail = Utils.findRequiredViewAsType(source, R.id.vp_video_detail, "field 'vpVideoDetail'", MultifunctionalInnerViewPager.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ibRecordQuestion = Utils.findRequiredViewAsType(source, R.id.cibv_record_question, "field 'ibRecordQuestion'", CustomImageButtonView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // Looked up as a RelativeLayout, so the view at fl_video_shade must be a RelativeLayout or a
    // subclass of it.
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
  }

  /**
   * Subclasses that override this must call super. A second call throws IllegalStateException
   * because the first call has already nulled target.
   */
  @Override
  @CallSuper
  public void unbind() {
    LearnVideoBrivoVioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the guard above even while the fragment
    // object still exists.
    this.target = null;

    // Dropping every view reference lets the old view tree be collected while the fragment lives
    // on. The fragment must not read these fields again until a new binding is built.
    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.vpVideoDetail = null;
    target.llIndicator = null;
    target.rlRoot = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.btnRecord = null;
    target.ivNext = null;
    target.ibRecordQuestion = null;
    target.tvNotes = null;
    target.tvAllText = null;
    target.tvNext = null;
    target.tvSubmit = null;
    target.tvText = null;
    target.ivSpeechResultTop = null;
    target.ivSpeechResult = null;
    target.rlRecord = null;
    target.llContainer = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
  }
}
