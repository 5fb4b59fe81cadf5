package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

/**
 * Assigns SchoolOpenBox's fifteen view fields by looking up each id under a root view and checking
 * its type, and sets them back to null on unbind. Besides the stock widgets, the layout must hold
 * an IjkVideoView and an IjkMediaController under their ids, because the type check rejects any
 * other class. The one-argument constructor uses the window's decor view as the root, which suits
 * an activity whose content view is already set.
 */
public class SchoolOpenBox_ViewBinding implements Unbinder {
  public SchoolOpenBox box;

  @UiThread
  public SchoolOpenBox_ViewBinding(SchoolOpenBox box) {
    this(box, box.getWindow().getDecorView());
  }

  @UiThread
  public SchoolOpenBox_ViewBinding(SchoolOpenBox box, View view) {
    this.box = box;

    // findRequiredViewAsType fails when the id is absent or has the wrong type, and the quoted
    // field name goes into that error message; the first failure stops the remaining lookups.
    box.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    box.tvWelfareUnit = Utils.findRequiredViewAsType(view, R.id.tv_welfareUnit, "field 'tvWelfareUnit'", TextView.class);
    box.tvWelfareDesc = Utils.findRequiredViewAsType(view, R.id.tv_welfareDesc, "field 'tvWelfareDesc'", TextView.class);
    box.tvWelfareUnitRight = Utils.findRequiredViewAsType(view, R.id.tv_welfareUnit_right, "field 'tvWelfareUnitRight'", TextView.class);
    box.tvWelfareDescRight = Utils.findRequiredViewAsType(view, R.id.tv_welfareDesc_right, "field 'tvWelfareDescRight'", TextView.class);
    box.rlRight = Utils.findRequiredViewAsType(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    box.btnTakeIt = Utils.findRequiredViewAsType(view, R.id.btn_take_it, "field 'btnTakeIt'", Button.class);
    box.ibHeaderBack = Utils.findRequiredViewAsType(view, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    box.tvHeaderTitle = Utils.findRequiredViewAsType(view, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    box.ivTitle = Utils.findRequiredViewAsType(view, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    box.ivDesc = Utils.findRequiredViewAsType(view, R.id.iv_desc, "field 'ivDesc'", ImageView.class);
    box.videoView = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    box.videoController = Utils.findRequiredViewAsType(view, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    box.flVideo = Utils.findRequiredViewAsType(view, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    box.llRoot = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SchoolOpenBox box = this.box;
    // The reference is nulled before the fields are cleared, so a second unbind throws here
    // instead of running again.
    if (box == null) throw new IllegalStateException("Bindings already cleared.");
    this.box = null;

    box.tvTitle = null;
    box.tvWelfareUnit = null;
    box.tvWelfareDesc = null;
    box.tvWelfareUnitRight = null;
    box.tvWelfareDescRight = null;
    box.rlRight = null;
    box.btnTakeIt = null;
    box.ibHeaderBack = null;
    box.tvHeaderTitle = null;
    box.ivTitle = null;
    box.ivDesc = null;
    // After unbind these player fields are null, and the null checks in SchoolOpenBox's onPause,
    // onResume and onDestroy then skip the player calls.
    box.videoView = null;
    box.videoController = null;
    box.flVideo = null;
    box.llRoot = null;
  }
}
