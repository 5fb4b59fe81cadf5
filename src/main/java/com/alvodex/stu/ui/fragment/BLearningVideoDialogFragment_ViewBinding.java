/*
 * Looks up six views of the dialog layout by id and stores each, type-checked, in the matching
 * public field of BLearningVideoDialogFragment; unbind later nulls the same fields. The
 * constructor must run on the UI thread once the layout exists, and unbind may be called only once
 * per binding.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.alvodex.stu.views.widgets.DragFramLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class BLearningVideoDialogFragment_ViewBinding implements Unbinder {
  public BLearningVideoDialogFragment target;

  @UiThread
  public BLearningVideoDialogFragment_ViewBinding(BLearningVideoDialogFragment target, View source) {
    // Keeping the target is what lets unbind reach the same fragment later; it is the only state
    // this binding holds.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found has another class; the
    // quoted name only labels that error.
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", DragFramLayout.class);
    target.rayBg = Utils.findRequiredViewAsType(source, R.id.ray_bg, "field 'rayBg'", RelativeLayout.class);
    target.ervContent = Utils.findRequiredViewAsType(source, R.id.erv_content, "field 'ervContent'", EasyRecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.blackBoard = Utils.findRequiredViewAsType(source, R.id.dragBlackboard, "field 'blackBoard'", DragFloatingBlackBoard.class);
    target.ivVideoFrame = Utils.findRequiredViewAsType(source, R.id.ivVideoFrame, "field 'ivVideoFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningVideoDialogFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flVideo = null;
    target.rayBg = null;
    target.ervContent = null;
    target.container = null;
    target.blackBoard = null;
    target.ivVideoFrame = null;
  }
}
