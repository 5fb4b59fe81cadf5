package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;

public class LearnAudioWithTextFragment_ViewBinding implements Unbinder {
  private LearnAudioWithTextFragment target;

  @UiThread
  public LearnAudioWithTextFragment_ViewBinding(final LearnAudioWithTextFragment target, View source) {
    this.target = target;
    View view;
    view = (View) Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = (View) Utils.findRequiredView(source, R.id.audio_controller, "field 'audioController'");
    target.audioController = Utils.castView(view, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_alert, "field 'tvAlert' and method 'onViewClick'");
    target.tvAlert = Utils.castView(view, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_all_text, "field 'tvAllText' and method 'onViewClick'");
    target.tvAllText = Utils.castView(view, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    // A view keeps only one click listener. This one and the RecordClickListener set in
    // bindListeners replace each other, so whichever is set last handles taps.
    view = (View) Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClick'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = (View) Utils.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
    target.rlRecord = Utils.castView(view, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    view = (View) Utils.findRequiredView(source, R.id.iv_speech_result, "field 'ivSpeechResult'");
    target.ivSpeechResult = Utils.castView(view, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
  }

  /**
   * Clearing the fields lets the fragment's null checks on tvNext, btnRecord and coinsDisplay skip
   * work after the view is gone. Click listeners stay attached to the old views.
   */
  @Override
  public void unbind() {
    LearnAudioWithTextFragment target = this.target;
    this.target = null;
    target.ivBg = null;
    target.audioController = null;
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
