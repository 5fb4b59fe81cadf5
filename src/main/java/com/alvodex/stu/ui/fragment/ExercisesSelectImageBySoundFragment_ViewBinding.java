/*
 * Looks up the fragment's background, picture, mark, play and root views in the inflated layout
 * and stores them in its fields. It gives the play button and each picture its own listener
 * object, built with this binding and the fragment. The clickable views are kept here so unbind
 * can null the fragment's fields and detach every listener. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.listener.SelectImageBySoundClickHandler;
import app.ui.listener.SelectImageBySoundClickListener;
import app.ui.listener.SelectImageBySoundClickListener2;
import app.ui.listener.SelectImageBySoundDebouncedListener;
import app.ui.listener.SelectImageBySoundTapListener;

public class ExercisesSelectImageBySoundFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then uses its absence to reject a second call.
   */
  public ExercisesSelectImageBySoundFragment target;

  /**
   * The five clickable views are kept so their listeners can be removed in unbind after the
   * fragment's fields are nulled.
   */
  public View playView;
  public View pic1View;
  public View pic2View;
  public View pic3View;
  public View pic4View;

  @UiThread
  public ExercisesSelectImageBySoundFragment_ViewBinding(ExercisesSelectImageBySoundFragment target,
                                               View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playView = view;
    // The play button and each of the four pictures get a different listener class, each built
    // with this binding and the fragment.
    view.setOnClickListener(new SelectImageBySoundClickListener(this,target));
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClick'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", SimpleDraweeView.class);
    pic1View = view;
    view.setOnClickListener(new SelectImageBySoundClickHandler(this,target));
    target.ivPic1Tag = Utils.findRequiredViewAsType(source, R.id.iv_pic1_tag, "field 'ivPic1Tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClick'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", SimpleDraweeView.class);
    pic2View = view;
    view.setOnClickListener(new SelectImageBySoundTapListener(this,target));
    target.ivPic2Tag = Utils.findRequiredViewAsType(source, R.id.iv_pic2_tag, "field 'ivPic2Tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClick'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", SimpleDraweeView.class);
    pic3View = view;
    view.setOnClickListener(new SelectImageBySoundDebouncedListener(this,target));
    target.ivPic3Tag = Utils.findRequiredViewAsType(source, R.id.iv_pic3_tag, "field 'ivPic3Tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic4, "field 'ivPic4' and method 'onViewClick'");
    target.ivPic4 = Utils.castView(view, R.id.iv_pic4, "field 'ivPic4'", SimpleDraweeView.class);
    pic4View = view;
    view.setOnClickListener(new SelectImageBySoundClickListener2(this,target));
    target.ivPic4Tag = Utils.findRequiredViewAsType(source, R.id.iv_pic4_tag, "field 'ivPic4Tag'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesSelectImageBySoundFragment target = this.target;
    // The target is taken and cleared first, so a repeated unbind fails fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.ivBg = null;
    target.ivPic1 = null;
    target.ivPic1Tag = null;
    target.ivPic2 = null;
    target.ivPic2Tag = null;
    target.ivPic3 = null;
    target.ivPic3Tag = null;
    target.ivPic4 = null;
    target.ivPic4Tag = null;
    target.rlRoot = null;

    // Detaching the listeners drops their references to the binding and fragment before the stored
    // views are released.
    playView.setOnClickListener(null);
    playView = null;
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
