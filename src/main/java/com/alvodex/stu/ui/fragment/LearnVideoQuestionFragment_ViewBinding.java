package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.R;

/**
 * Assigns each view field from its layout id and routes the clickable views to onViewClick.
 * findRequiredView fails when an id is absent from the inflated layout, so every id listed here
 * must exist in it.
 */
public class LearnVideoQuestionFragment_ViewBinding implements Unbinder {
  private LearnVideoQuestionFragment target;

  @UiThread
  public LearnVideoQuestionFragment_ViewBinding(final LearnVideoQuestionFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = Utils.castView(view, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.video_controller, "field 'videoController'");
    target.videoController = Utils.castView(view, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    view = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = Utils.castView(view, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_alert, "field 'tvAlert' and method 'onViewClick'");
    target.tvAlert = Utils.castView(view, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.lv_flv_list, "field 'lvFlvList'");
    target.lvFlvList = Utils.castView(view, R.id.lv_flv_list, "field 'lvFlvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClick'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.tv_all_text, "field 'tvAllText' and method 'onViewClick'");
    target.tvAllText = Utils.castView(view, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    // iv_next gets no click binding here; its listener is set in bindListeners.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    // btn_record also gets onViewClick, but a view holds only one click listener. Whichever of
    // this and bindListeners sets it last decides what a tap does, and onViewClick has no
    // btn_record case.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClick'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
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

  @Override
  public void unbind() {
    LearnVideoQuestionFragment target = this.target;
    this.target = null;
    // Every bound field is set to null, so any view access after unbinding sees null.
    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.tvAlert = null;
    target.lvFlvList = null;
    target.tvContent = null;
    target.llContent = null;
    target.tvSubmit = null;
    target.tvText = null;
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
