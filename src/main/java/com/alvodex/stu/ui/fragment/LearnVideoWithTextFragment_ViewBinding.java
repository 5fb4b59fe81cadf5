package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.R;

public class LearnVideoWithTextFragment_ViewBinding implements Unbinder {
  private LearnVideoWithTextFragment target;

  @UiThread
  public LearnVideoWithTextFragment_ViewBinding(final LearnVideoWithTextFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field in that failure.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = Utils.castView(view, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.video_controller, "field 'videoController'");
    target.videoController = Utils.castView(view, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    view = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = Utils.castView(view, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_alert, "field 'tvAlert' and method 'onViewClick'");
    target.tvAlert = Utils.castView(view, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    // Debounced wrapper around onViewClick, so rapid repeated taps are collapsed before they reach
    // the fragment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_text, "field 'tvAllText' and method 'onViewClick'");
    target.tvAllText = Utils.castView(view, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClick'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
    // A View keeps a single click listener, so a later setOnClickListener on btn_record replaces
    // this one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
    target.rlRecord = Utils.castView(view, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_speech_result, "field 'ivSpeechResult'");
    target.ivSpeechResult = Utils.castView(view, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
  }

  /**
   * Fields are nulled on unbind; the fragment's null checks on btnRecord, tvNext and videoView
   * rely on this after the view is destroyed.
   */
  @Override
  public void unbind() {
    LearnVideoWithTextFragment target = this.target;
    this.target = null;
    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.tvAlert = null;
    target.tvContent = null;
    target.llContent = null;
    target.tvAllText = null;
    target.tvNext = null;
    target.llComment = null;
    target.ivNext = null;
    target.btnRecord = null;
    target.rlRoot = null;
    target.rlRecord = null;
    target.ivSpeechResult = null;
  }
}
