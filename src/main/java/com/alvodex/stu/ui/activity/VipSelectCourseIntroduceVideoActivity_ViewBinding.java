/*
 * Connects each view field of VipSelectCourseIntroduceVideoActivity to the view with the matching
 * id under a root view, and clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as that root, and the two-argument constructor does all the
 * lookups.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

public class VipSelectCourseIntroduceVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value means the bindings have already been
   * cleared.
   */
  public VipSelectCourseIntroduceVideoActivity target;

  @UiThread
  public VipSelectCourseIntroduceVideoActivity_ViewBinding(
      VipSelectCourseIntroduceVideoActivity target) {
    // Searches the whole window from the decor view, so the activity's layout must already be set
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipSelectCourseIntroduceVideoActivity_ViewBinding(
      VipSelectCourseIntroduceVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view has the id or if the view is not of the given type; the quoted
    // field name only feeds that error message.
    target.videoViewIntroduce = Utils.findRequiredViewAsType(source, R.id.video_view_introduce, "field 'videoViewIntroduce'", IjkVideoView.class);
    target.videoControllerIntroduce = Utils.findRequiredViewAsType(source, R.id.video_controller_introduce, "field 'videoControllerIntroduce'", IjkMediaController.class);
    target.flVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.fl_video_introduce, "field 'flVideoIntroduce'", FrameLayout.class);
    target.tvItem1Title = Utils.findRequiredViewAsType(source, R.id.tv_item1_title, "field 'tvItem1Title'", TextView.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.tvItem1Description = Utils.findRequiredViewAsType(source, R.id.tv_item1_description, "field 'tvItem1Description'", TextView.class);
    target.ivPlay1 = Utils.findRequiredViewAsType(source, R.id.iv_play1, "field 'ivPlay1'", ImageView.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    target.tvItem2Title = Utils.findRequiredViewAsType(source, R.id.tv_item2_title, "field 'tvItem2Title'", TextView.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.tvItem2Description = Utils.findRequiredViewAsType(source, R.id.tv_item2_description, "field 'tvItem2Description'", TextView.class);
    // The second item's player, controller and frame are required too, so the layout must contain
    // them even when the activity later hides item 2.
    target.videoViewIntroduce2 = Utils.findRequiredViewAsType(source, R.id.video_view_introduce2, "field 'videoViewIntroduce2'", IjkVideoView.class);
    target.videoControllerIntroduce2 = Utils.findRequiredViewAsType(source, R.id.video_controller_introduce2, "field 'videoControllerIntroduce2'", IjkMediaController.class);
    target.ivPlay2 = Utils.findRequiredViewAsType(source, R.id.iv_play2, "field 'ivPlay2'", ImageView.class);
    target.flVideoIntroduce2 = Utils.findRequiredViewAsType(source, R.id.fl_video_introduce2, "field 'flVideoIntroduce2'", FrameLayout.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.ivVideoCover1 = Utils.findRequiredViewAsType(source, R.id.iv_video_cover1, "field 'ivVideoCover1'", ImageView.class);
    target.ivVideoCover2 = Utils.findRequiredViewAsType(source, R.id.iv_video_cover2, "field 'ivVideoCover2'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so a second unbind finds null and throws instead of
    // running again.
    VipSelectCourseIntroduceVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; its onDestroy and play handlers check the
    // players for null before using them.
    target.videoViewIntroduce = null;
    target.videoControllerIntroduce = null;
    target.flVideoIntroduce = null;
    target.tvItem1Title = null;
    target.checkbox1 = null;
    target.tvItem1Description = null;
    target.ivPlay1 = null;
    target.llItem1 = null;
    target.tvItem2Title = null;
    target.checkbox2 = null;
    target.tvItem2Description = null;
    target.videoViewIntroduce2 = null;
    target.videoControllerIntroduce2 = null;
    target.ivPlay2 = null;
    target.flVideoIntroduce2 = null;
    target.llItem2 = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.ivVideoCover1 = null;
    target.ivVideoCover2 = null;
    target.scrollView = null;
  }
}
