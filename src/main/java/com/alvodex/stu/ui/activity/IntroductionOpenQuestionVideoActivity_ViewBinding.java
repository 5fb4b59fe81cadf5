/*
 * Fills the four view fields of the open question video screen from its layout by id, and nulls
 * them when unbound.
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

public class IntroductionOpenQuestionVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it.
   */
  public IntroductionOpenQuestionVideoActivity target;

  @UiThread
  public IntroductionOpenQuestionVideoActivity_ViewBinding(
      IntroductionOpenQuestionVideoActivity target) {
    // Searches from the window's decor view, covering everything set as the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionOpenQuestionVideoActivity_ViewBinding(
      IntroductionOpenQuestionVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so a layout
    // change fails here rather than later.
    target.videoViewIntroduce = Utils.findRequiredViewAsType(source, R.id.video_view_introduce, "field 'videoViewIntroduce'", IjkVideoView.class);
    target.videoControllerIntroduce = Utils.findRequiredViewAsType(source, R.id.video_controller_introduce, "field 'videoControllerIntroduce'", IjkMediaController.class);
    target.flVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.fl_video_introduce, "field 'flVideoIntroduce'", FrameLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionOpenQuestionVideoActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views.
    target.videoViewIntroduce = null;
    target.videoControllerIntroduce = null;
    target.flVideoIntroduce = null;
    target.ivClose = null;
  }
}
