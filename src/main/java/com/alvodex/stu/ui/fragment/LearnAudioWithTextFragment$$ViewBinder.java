package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;

public class LearnAudioWithTextFragment$$ViewBinder<T extends LearnAudioWithTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = (View) finder.findRequiredView(source, R.id.audio_controller, "field 'audioController'");
    target.audioController = (IjkAudioController) finder.castView(view, R.id.audio_controller, "field 'audioController'");
    view = (View) finder.findRequiredView(source, R.id.tv_alert, "field 'tvAlert' and method 'onViewClick'");
    target.tvAlert = (TextView) finder.castView(view, R.id.tv_alert, "field 'tvAlert'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_all_text, "field 'tvAllText' and method 'onViewClick'");
    target.tvAllText = (TextView) finder.castView(view, R.id.tv_all_text, "field 'tvAllText'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = (TextView) finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClick'");
    target.llComment = (LinearLayout) finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = (ImageView) finder.castView(view, R.id.iv_next, "field 'ivNext'");
    // A view keeps only one click listener. This one and the RecordClickListener set in
    // bindListeners replace each other, so whichever is set last handles taps.
    view = (View) finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClick'");
    target.btnRecord = (ImageButton) finder.castView(view, R.id.btn_record, "field 'btnRecord'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = (View) finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
    target.rlRecord = (RelativeLayout) finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    view = (View) finder.findRequiredView(source, R.id.iv_speech_result, "field 'ivSpeechResult'");
    target.ivSpeechResult = (ImageView) finder.castView(view, R.id.iv_speech_result, "field 'ivSpeechResult'");
  }

  /**
   * Clearing the fields lets the fragment's null checks on tvNext, btnRecord and coinsDisplay skip
   * work after the view is gone. Click listeners stay attached to the old views.
   */
  @Override
  public void unbind(T target) {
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
