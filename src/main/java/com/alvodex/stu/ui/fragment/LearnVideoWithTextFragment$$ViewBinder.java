package com.alvodex.stu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.R;

public class LearnVideoWithTextFragment$$ViewBinder<T extends LearnVideoWithTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.video_controller, "field 'videoController'");
    target.videoController = finder.castView(view, R.id.video_controller, "field 'videoController'");
    view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
    view = finder.findRequiredView(source, R.id.tv_alert, "field 'tvAlert' and method 'onViewClick'");
    target.tvAlert = finder.castView(view, R.id.tv_alert, "field 'tvAlert'");
    // Debounced wrapper around onViewClick, so rapid repeated taps are collapsed before they reach
    // the fragment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_all_text, "field 'tvAllText' and method 'onViewClick'");
    target.tvAllText = finder.castView(view, R.id.tv_all_text, "field 'tvAllText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClick'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view = finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClick'");
    target.btnRecord = finder.castView(view, R.id.btn_record, "field 'btnRecord'");
    // A View keeps a single click listener, so a later setOnClickListener on btn_record replaces
    // this one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
    target.rlRecord = finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    view = finder.findRequiredView(source, R.id.iv_speech_result, "field 'ivSpeechResult'");
    target.ivSpeechResult = finder.castView(view, R.id.iv_speech_result, "field 'ivSpeechResult'");
  }

  /**
   * Fields are nulled on unbind; the fragment's null checks on btnRecord, tvNext and videoView
   * rely on this after the view is destroyed.
   */
  @Override
  public void unbind(T target) {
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
