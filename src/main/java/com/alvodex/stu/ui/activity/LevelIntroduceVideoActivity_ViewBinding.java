/*
 * Binds each view field of LevelIntroduceVideoActivity to its layout view by id, and sets them all
 * back to null on unbind. The one-argument constructor searches the activity's decor view, while
 * the two-argument one searches any given root view. The activity's content must be set before
 * either constructor runs, or the lookups find nothing.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

public class LevelIntroduceVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it as a one-shot guard.
   */
  public LevelIntroduceVideoActivity target;

  @UiThread
  public LevelIntroduceVideoActivity_ViewBinding(LevelIntroduceVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelIntroduceVideoActivity_ViewBinding(LevelIntroduceVideoActivity target, View source) {
    this.target = target;

    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvLevelMessage = Utils.findRequiredViewAsType(source, R.id.tv_level_message, "field 'tvLevelMessage'", TextView.class);
    target.videoViewIntroduce = Utils.findRequiredViewAsType(source, R.id.video_view_introduce, "field 'videoViewIntroduce'", IjkVideoView.class);
    target.videoControllerIntroduce = Utils.findRequiredViewAsType(source, R.id.video_controller_introduce, "field 'videoControllerIntroduce'", IjkMediaController.class);
    target.flVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.fl_video_introduce, "field 'flVideoIntroduce'", FrameLayout.class);
    target.ivLevel1 = Utils.findRequiredViewAsType(source, R.id.iv_level1, "field 'ivLevel1'", ImageView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tvDifficulty'", TextView.class);
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
    target.tvVideoNote = Utils.findRequiredViewAsType(source, R.id.tv_video_note, "field 'tvVideoNote'", TextView.class);
    target.tvPicNote = Utils.findRequiredViewAsType(source, R.id.tv_pic_note, "field 'tvPicNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelIntroduceVideoActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the activity is null, which the null checks in its lifecycle
    // methods allow for.
    target.tvLevel = null;
    target.tvLevelMessage = null;
    target.videoViewIntroduce = null;
    target.videoControllerIntroduce = null;
    target.flVideoIntroduce = null;
    target.ivLevel1 = null;
    target.btnConfirm = null;
    target.tvDifficulty = null;
    target.tvGoal = null;
    target.tvCourse = null;
    target.btnMore = null;
    target.tvVideoNote = null;
    target.tvPicNote = null;
  }
}
