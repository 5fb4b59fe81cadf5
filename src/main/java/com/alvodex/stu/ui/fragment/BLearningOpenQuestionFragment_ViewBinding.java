/*
 * Finds the ten layout views by id, casts each one to its declared type and stores it in the
 * fragment's matching field; unbind nulls every field again. findRequiredViewAsType reports an
 * error naming the field when a view is missing or has the wrong type.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.widgets.DragFramLayout;

public class BLearningOpenQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here means the bindings were already cleared.
   */
  public BLearningOpenQuestionFragment target;

  @UiThread
  public BLearningOpenQuestionFragment_ViewBinding(BLearningOpenQuestionFragment target,
      View source) {
    this.target = target;

    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", DragFramLayout.class);
    target.rayBg = Utils.findRequiredViewAsType(source, R.id.ray_bg, "field 'rayBg'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
    target.svCaption = Utils.findRequiredViewAsType(source, R.id.sv_caption, "field 'svCaption'", ScrollView.class);
    target.tvCaptionContent = Utils.findRequiredViewAsType(source, R.id.tv_caption_content, "field 'tvCaptionContent'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.flReferenceVideo = Utils.findRequiredViewAsType(source, R.id.fl_reference_video, "field 'flReferenceVideo'", DragFramLayout.class);
    target.ivVideoFrame = Utils.findRequiredViewAsType(source, R.id.ivVideoFrame, "field 'ivVideoFrame'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningOpenQuestionFragment target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so this binding
    // cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flVideo = null;
    target.rayBg = null;
    target.rlBottom = null;
    target.tvReference = null;
    target.svCaption = null;
    target.tvCaptionContent = null;
    target.tvQuestion = null;
    target.flReferenceVideo = null;
    target.ivVideoFrame = null;
    target.container = null;
  }
}
