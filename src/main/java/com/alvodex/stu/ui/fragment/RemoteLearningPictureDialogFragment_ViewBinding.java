/*
 * Connects the fragment's view fields to views in an inflated layout and clears them again. The
 * constructor finds each required view by id, checks its type and assigns it to the matching
 * public field, while unbind nulls every field and the target reference.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.widgets.XCFlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class RemoteLearningPictureDialogFragment_ViewBinding implements Unbinder {
  public RemoteLearningPictureDialogFragment target;

  /**
   * Each lookup throws with a message naming the field when the id is missing or the view has
   * another type, so the layout must contain all nine views.
   */
  @UiThread
  public RemoteLearningPictureDialogFragment_ViewBinding(RemoteLearningPictureDialogFragment target,
      View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.ivAvatarRight = Utils.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'ivAvatarRight'", SimpleDraweeView.class);
    target.rlRootRight = Utils.findRequiredViewAsType(source, R.id.rl_root_right, "field 'rlRootRight'", RelativeLayout.class);
    target.ivAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_avatar_left, "field 'ivAvatarLeft'", SimpleDraweeView.class);
    target.rlRootLeft = Utils.findRequiredViewAsType(source, R.id.rl_root_left, "field 'rlRootLeft'", RelativeLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.ibActivity = Utils.findRequiredViewAsType(source, R.id.ib_activity, "field 'ibActivity'", ImageButton.class);
    target.flowlayoutRight = Utils.findRequiredViewAsType(source, R.id.flowlayout_right, "field 'flowlayoutRight'", XCFlowLayout.class);
    target.flowlayoutLeft = Utils.findRequiredViewAsType(source, R.id.flowlayout_left, "field 'flowlayoutLeft'", XCFlowLayout.class);
  }

  /**
   * Only one call per binding works: the target is cleared first, so a second call finds it null
   * and throws. Overrides must call this method.
   */
  @CallSuper
  @Override
  public void unbind() {
    RemoteLearningPictureDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that still runs, such as a delayed transcript update, sees null
    // views.
    target.ivBg = null;
    target.ivAvatarRight = null;
    target.rlRootRight = null;
    target.ivAvatarLeft = null;
    target.rlRootLeft = null;
    target.tvAnswer = null;
    target.ibActivity = null;
    target.flowlayoutRight = null;
    target.flowlayoutLeft = null;
  }
}
