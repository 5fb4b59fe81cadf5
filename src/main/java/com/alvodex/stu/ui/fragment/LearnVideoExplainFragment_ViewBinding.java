/*
 * Binds the explanation fragment's four views by id from the inflated source into its public
 * fields, casting each to its type. unbind nulls them again, and a second unbind throws
 * IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

public class LearnVideoExplainFragment_ViewBinding implements Unbinder {
  public LearnVideoExplainFragment target;

  @UiThread
  public LearnVideoExplainFragment_ViewBinding(LearnVideoExplainFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    // tvTitleName uses a camelCase id; the layout must hold it along with the other three ids, or
    // the required lookup throws.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnVideoExplainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is dropped before the fields are nulled.
    this.target = null;

    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.tvTitleName = null;
  }
}
