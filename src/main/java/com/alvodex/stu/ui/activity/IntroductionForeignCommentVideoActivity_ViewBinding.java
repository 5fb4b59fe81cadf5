/*
 * Binds the four views of IntroductionForeignCommentVideoActivity's layout (video view,
 * controller, frame and close image) to its fields, and clears them on unbind. A missing id or a
 * wrong view type makes the lookup fail. unbind nulls each field and then the stored target, so a
 * second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

public class IntroductionForeignCommentVideoActivity_ViewBinding implements Unbinder {
  public IntroductionForeignCommentVideoActivity target;

  @UiThread
  public IntroductionForeignCommentVideoActivity_ViewBinding(IntroductionForeignCommentVideoActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionForeignCommentVideoActivity_ViewBinding(IntroductionForeignCommentVideoActivity target, View source) {
    this.target = target;

    target.videoViewIntroduce = Utils.findRequiredViewAsType(source, R.id.video_view_introduce, "field 'videoViewIntroduce'", IjkVideoView.class);
    target.videoControllerIntroduce = Utils.findRequiredViewAsType(source, R.id.video_controller_introduce, "field 'videoControllerIntroduce'", IjkMediaController.class);
    target.flVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.fl_video_introduce, "field 'flVideoIntroduce'", FrameLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionForeignCommentVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoViewIntroduce = null;
    target.videoControllerIntroduce = null;
    target.flVideoIntroduce = null;
    target.ivClose = null;

    this.target = null;
  }
}
