/*
 * Connects the EnjoyVideoActivity layout's player view, media controller, video frame, close
 * button and cover image to the activity's public fields, and clears them again. The source-view
 * constructor looks up each id, checks the type and assigns the field. The one-argument form
 * searches the window's decor view, so the layout must be inflated first. A missing id or a view
 * of another type makes the lookup throw, naming the field.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class EnjoyVideoActivity_ViewBinding implements Unbinder {
  public EnjoyVideoActivity target;

  @UiThread
  public EnjoyVideoActivity_ViewBinding(EnjoyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnjoyVideoActivity_ViewBinding(EnjoyVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.ivTodayVideoClose = Utils.findRequiredViewAsType(source, R.id.iv_today_video_close, "field 'ivTodayVideoClose'", ImageView.class);
    target.svTodayCover = Utils.findRequiredViewAsType(source, R.id.sv_today_cover, "field 'svTodayCover'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnjoyVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.ivTodayVideoClose = null;
    target.svTodayCover = null;
  }
}
