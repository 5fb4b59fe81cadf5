/*
 * Connects the eight view fields of DifficultyIntroduceVideoActivity, including the player and its
 * controller, to their layout ids, and clears them again on unbind. The two-argument constructor
 * does every lookup under the given root. unbind drops the activity link and nulls each field, so
 * the activity keeps no reference to the player views afterwards.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

public class DifficultyIntroduceVideoActivity_ViewBinding implements Unbinder {
  public DifficultyIntroduceVideoActivity target;

  /**
   * Uses the window's decor view as the root, so all ids are searched across the whole activity.
   */
  @UiThread
  public DifficultyIntroduceVideoActivity_ViewBinding(DifficultyIntroduceVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing or has another view type, so the layout
   * must contain all eight views.
   */
  @UiThread
  public DifficultyIntroduceVideoActivity_ViewBinding(DifficultyIntroduceVideoActivity target, View source) {
    this.target = target;

    target.videoViewIntroduce = Utils.findRequiredViewAsType(source, R.id.video_view_introduce, "field 'videoViewIntroduce'", IjkVideoView.class);
    // The controller bound here is the same object that loadLevelVideo attaches to the player and
    // onDestroy releases.
    target.videoControllerIntroduce = Utils.findRequiredViewAsType(source, R.id.video_controller_introduce, "field 'videoControllerIntroduce'", IjkMediaController.class);
    target.flVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.fl_video_introduce, "field 'flVideoIntroduce'", FrameLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.llButtonGroup = Utils.findRequiredViewAsType(source, R.id.ll_button_group, "field 'llButtonGroup'", LinearLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    target.btnNext2 = Utils.findRequiredViewAsType(source, R.id.btn_next2, "field 'btnNext2'", Button.class);
  }

  /**
   * Clearing target first makes a second call throw instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DifficultyIntroduceVideoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are nulled only after the target check, so a second unbind throws before touching
    // them.
    target.videoViewIntroduce = null;
    target.videoControllerIntroduce = null;
    target.flVideoIntroduce = null;
    target.btnOk = null;
    target.llButtonGroup = null;
    target.rlGroup = null;
    target.btnPrevious = null;
    target.btnNext2 = null;
  }
}
