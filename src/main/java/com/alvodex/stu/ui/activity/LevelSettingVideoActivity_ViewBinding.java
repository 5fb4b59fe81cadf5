/*
 * Binds the nine view fields of LevelSettingVideoActivity to their layout ids and sets them back
 * to null on unbind, in the same way as the introduce screen's binding class.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class LevelSettingVideoActivity_ViewBinding implements Unbinder {
  public LevelSettingVideoActivity target;

  @UiThread
  public LevelSettingVideoActivity_ViewBinding(LevelSettingVideoActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelSettingVideoActivity_ViewBinding(LevelSettingVideoActivity target, View source) {
    this.target = target;

    target.videoViewIntroduce = Utils.findRequiredViewAsType(source, R.id.video_view_introduce, "field 'videoViewIntroduce'", IjkVideoView.class);
    target.videoControllerIntroduce = Utils.findRequiredViewAsType(source, R.id.video_controller_introduce, "field 'videoControllerIntroduce'", IjkMediaController.class);
    target.flVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.fl_video_introduce, "field 'flVideoIntroduce'", FrameLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.ivSpeakBg = Utils.findRequiredViewAsType(source, R.id.ivSpeakBg, "field 'ivSpeakBg'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivFish = Utils.findRequiredViewAsType(source, R.id.ivFish, "field 'ivFish'", ImageView.class);
    target.tvFishSpeak = Utils.findRequiredViewAsType(source, R.id.tvFishSpeak, "field 'tvFishSpeak'", TextView.class);
    target.ervContent = Utils.findRequiredViewAsType(source, R.id.ervContent, "field 'ervContent'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelSettingVideoActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // If this runs before the activity's onDestroy, that method finds the player and controller
    // null and skips releasing them.
    target.videoViewIntroduce = null;
    target.videoControllerIntroduce = null;
    target.flVideoIntroduce = null;
    target.tvConfirm = null;
    target.ivSpeakBg = null;
    target.ivBg = null;
    target.ivFish = null;
    target.tvFishSpeak = null;
    target.ervContent = null;
  }
}
