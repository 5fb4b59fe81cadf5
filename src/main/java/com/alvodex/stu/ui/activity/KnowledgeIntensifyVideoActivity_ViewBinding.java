/*
 * Connects KnowledgeIntensifyVideoActivity's five view fields to views in a layout tree and later
 * releases them. The constructor fills every field at once, and unbind must come after it, at most
 * once, leaving the fields null.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

public class KnowledgeIntensifyVideoActivity_ViewBinding implements Unbinder {
  public KnowledgeIntensifyVideoActivity target;

  @UiThread
  public KnowledgeIntensifyVideoActivity_ViewBinding(KnowledgeIntensifyVideoActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeIntensifyVideoActivity_ViewBinding(KnowledgeIntensifyVideoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name goes into that error message.
    target.videoViewIntroduce = Utils.findRequiredViewAsType(source, R.id.video_view_introduce, "field 'videoViewIntroduce'", IjkVideoView.class);
    target.videoControllerIntroduce = Utils.findRequiredViewAsType(source, R.id.video_controller_introduce, "field 'videoControllerIntroduce'", IjkMediaController.class);
    target.flVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.fl_video_introduce, "field 'flVideoIntroduce'", FrameLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlFengMian = Utils.findRequiredViewAsType(source, R.id.rl_fengmian, "field 'rlFengMian'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeIntensifyVideoActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoViewIntroduce = null;
    target.videoControllerIntroduce = null;
    target.flVideoIntroduce = null;
    target.ivClose = null;
    target.rlFengMian = null;
  }
}
