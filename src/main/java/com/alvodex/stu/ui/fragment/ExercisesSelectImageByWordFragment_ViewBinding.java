/*
 * Connects the exercise fragment to its layout. The constructor looks up each required view by id
 * and stores it in the fragment's public fields. It also gives each of the four pictures its own
 * click listener, built from this binding and the fragment. unbind reverses this once, clearing
 * the fragment's fields and then removing the listeners through the picture views kept here.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.listener.ExerciseImageClickListener;
import app.ui.listener.SelectImageWordClickListener;
import app.ui.listener.SelectImageWordPressListener;
import app.ui.listener.SelectImageWordTapListener;

public class ExercisesSelectImageByWordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which marks the bindings as cleared.
   */
  public ExercisesSelectImageByWordFragment target;

  public View pic1View;

  public View pic2View;

  public View pic3View;

  public View pic4View;

  @UiThread
  public ExercisesSelectImageByWordFragment_ViewBinding(final ExercisesSelectImageByWordFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fails with the given description when the id is missing; the same view is
    // then cast to its field type, kept for unbinding and given its listener.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClick'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", SimpleDraweeView.class);
    pic1View = view;
    // Each picture gets a different listener class, each created with this binding and the
    // fragment.
    view.setOnClickListener(new SelectImageWordClickListener(this, target));
    target.ivPic1Tag = Utils.findRequiredViewAsType(source, R.id.iv_pic1_tag, "field 'ivPic1Tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClick'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", SimpleDraweeView.class);
    pic2View = view;
    view.setOnClickListener(new SelectImageWordTapListener(this, target));
    target.ivPic2Tag = Utils.findRequiredViewAsType(source, R.id.iv_pic2_tag, "field 'ivPic2Tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClick'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", SimpleDraweeView.class);
    pic3View = view;
    view.setOnClickListener(new SelectImageWordPressListener(this, target));
    target.ivPic3Tag = Utils.findRequiredViewAsType(source, R.id.iv_pic3_tag, "field 'ivPic3Tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic4, "field 'ivPic4' and method 'onViewClick'");
    target.ivPic4 = Utils.castView(view, R.id.iv_pic4, "field 'ivPic4'", SimpleDraweeView.class);
    pic4View = view;
    view.setOnClickListener(new ExerciseImageClickListener(this, target));
    target.ivPic4Tag = Utils.findRequiredViewAsType(source, R.id.iv_pic4_tag, "field 'ivPic4Tag'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesSelectImageByWordFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPic1 = null;
    target.ivPic1Tag = null;
    target.ivPic2 = null;
    target.ivPic2Tag = null;
    target.ivPic3 = null;
    target.ivPic3Tag = null;
    target.ivPic4 = null;
    target.ivPic4Tag = null;
    target.rlRoot = null;

    // The picture views are reached through the saved references, because the fragment's fields
    // were already set to null.
    pic1View.setOnClickListener(null);
    pic1View = null;
    pic2View.setOnClickListener(null);
    pic2View = null;
    pic3View.setOnClickListener(null);
    pic3View = null;
    pic4View.setOnClickListener(null);
    pic4View = null;
  }
}
