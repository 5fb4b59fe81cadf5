/*
 * Connects a picture dialog fragment to its layout. The constructor looks up each required view in
 * `source` by id, checks its type and stores it in the matching field of `target`. `unbind` clears
 * those fields so the fragment no longer holds the views. The binder keeps `target` until
 * unbinding, and it can be unbound only once.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.alvodex.stu.views.widgets.XCFlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class BLearningPictureDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. It is set to null on the first `unbind`, and that null is how a
   * second call is detected.
   */
  public BLearningPictureDialogFragment target;

  @UiThread
  public BLearningPictureDialogFragment_ViewBinding(BLearningPictureDialogFragment target,
          View source) {
    this.target = target;

    // `findRequiredViewAsType` fails when the id is not in `source` or the view has another type.
    // The quoted field name is only used in that failure message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.ivAvatarRight = Utils.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'ivAvatarRight'", SimpleDraweeView.class);
    target.rlRootRight = Utils.findRequiredViewAsType(source, R.id.rl_root_right, "field 'rlRootRight'", RelativeLayout.class);
    target.ivAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_avatar_left, "field 'ivAvatarLeft'", SimpleDraweeView.class);
    target.rlRootLeft = Utils.findRequiredViewAsType(source, R.id.rl_root_left, "field 'rlRootLeft'", RelativeLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.flowlayoutRight = Utils.findRequiredViewAsType(source, R.id.flowlayout_right, "field 'flowlayoutRight'", XCFlowLayout.class);
    target.flowlayoutLeft = Utils.findRequiredViewAsType(source, R.id.flowlayout_left, "field 'flowlayoutLeft'", XCFlowLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.blackBoard = Utils.findRequiredViewAsType(source, R.id.dragBlackboard, "field 'blackBoard'", DragFloatingBlackBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningPictureDialogFragment target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields are, so the binder itself drops its reference even
    // though it stays alive.
    this.target = null;

    target.ivBg = null;
    target.ivAvatarRight = null;
    target.rlRootRight = null;
    target.ivAvatarLeft = null;
    target.rlRootLeft = null;
    target.tvAnswer = null;
    target.flowlayoutRight = null;
    target.flowlayoutLeft = null;
    target.container = null;
    target.blackBoard = null;
  }
}
