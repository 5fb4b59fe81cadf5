/*
 * Wires the five views of the open-question layout into the matching fields of
 * RemoteLearningOpenQuestionFragment, and clears them on unbind. Both video frames are looked up
 * as DragFramLayout, so the layout ids must refer to that type.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.widgets.DragFramLayout;

public class RemoteLearningOpenQuestionFragment_ViewBinding implements Unbinder {
  public RemoteLearningOpenQuestionFragment target;

  /**
   * Each lookup throws if its id is missing or has another type. Must run on the UI thread.
   */
  @UiThread
  public RemoteLearningOpenQuestionFragment_ViewBinding(
      RemoteLearningOpenQuestionFragment target, View source) {
    this.target = target;

    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", DragFramLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvCaptionContent = Utils.findRequiredViewAsType(source, R.id.tv_caption_content, "field 'tvCaptionContent'", TextView.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
    target.flReferenceVideo = Utils.findRequiredViewAsType(source, R.id.fl_reference_video, "field 'flReferenceVideo'", DragFramLayout.class);
  }

  /**
   * Can be called only once: a second call throws, because target is nulled first. The five fields
   * cleared here match those set in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningOpenQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flVideo = null;
    target.rlBottom = null;
    target.tvCaptionContent = null;
    target.tvReference = null;
    target.flReferenceVideo = null;
  }
}
