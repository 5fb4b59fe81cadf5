/*
 * Looks up the four views of the learn plan video screen by id and stores them in the activity's
 * fields, then clears those fields again on unbind.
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

public class IntroductionLearnPlanVideoActivity_ViewBinding implements Unbinder {
  public IntroductionLearnPlanVideoActivity target;

  @UiThread
  public IntroductionLearnPlanVideoActivity_ViewBinding(IntroductionLearnPlanVideoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionLearnPlanVideoActivity_ViewBinding(IntroductionLearnPlanVideoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.videoViewIntroduce = Utils.findRequiredViewAsType(source, R.id.video_view_introduce, "field 'videoViewIntroduce'", IjkVideoView.class);
    target.videoControllerIntroduce = Utils.findRequiredViewAsType(source, R.id.video_controller_introduce, "field 'videoControllerIntroduce'", IjkMediaController.class);
    target.flVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.fl_video_introduce, "field 'flVideoIntroduce'", FrameLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionLearnPlanVideoActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoViewIntroduce = null;
    target.videoControllerIntroduce = null;
    target.flVideoIntroduce = null;
    target.ivClose = null;
  }
}
