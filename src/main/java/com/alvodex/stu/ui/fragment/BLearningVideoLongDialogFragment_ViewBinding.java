/*
 * Fills fourteen view fields of BLearningVideoLongDialogFragment from its layout by id, among them
 * the video host, the article pager with its icon indicator, the bottom bar buttons, the question
 * container, the blackboard and the still frame, and nulls every one in unbind. Constructor and
 * unbind work as a pair on one target: the constructor needs a layout containing all fourteen ids,
 * and unbind may run only once.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.alvodex.stu.views.widgets.DragFramLayout;

public class BLearningVideoLongDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on that to reject a second call.
   */
  public BLearningVideoLongDialogFragment target;

  @UiThread
  public BLearningVideoLongDialogFragment_ViewBinding(BLearningVideoLongDialogFragment target,
      View source) {
    this.target = target;

    // Every lookup is required: if an id is absent from source, or the view found is not of the
    // named class, construction stops with an exception naming the quoted field.
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", DragFramLayout.class);
    target.rayBg = Utils.findRequiredViewAsType(source, R.id.ray_bg, "field 'rayBg'", RelativeLayout.class);
    // vpArticle and iconPagerIndicator are bound separately; nothing here links the indicator to
    // the pager.
    target.vpArticle = Utils.findRequiredViewAsType(source, R.id.vp_article, "field 'vpArticle'", NoSlideViewPager.class);
    target.iconPagerIndicator = Utils.findRequiredViewAsType(source, R.id.icon_pager_indicator, "field 'iconPagerIndicator'", IconPageIndicator.class);
    target.tvLefttext = Utils.findRequiredViewAsType(source, R.id.tv_lefttext, "field 'tvLefttext'", TextView.class);
    target.ibPopup = Utils.findRequiredViewAsType(source, R.id.ib_popup, "field 'ibPopup'", ImageButton.class);
    target.ibQuestion = Utils.findRequiredViewAsType(source, R.id.ib_question, "field 'ibQuestion'", ImageButton.class);
    target.ibActivity = Utils.findRequiredViewAsType(source, R.id.ib_activity, "field 'ibActivity'", ImageButton.class);
    target.ibTest = Utils.findRequiredViewAsType(source, R.id.ib_test, "field 'ibTest'", ImageButton.class);
    target.rlIncCourseBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_inc_course_bottombar, "field 'rlIncCourseBottomBar'", RelativeLayout.class);
    target.ibAnnotation = Utils.findRequiredViewAsType(source, R.id.ib_annotation, "field 'ibAnnotation'", ImageButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.blackBoard = Utils.findRequiredViewAsType(source, R.id.dragBlackboard, "field 'blackBoard'", DragFloatingBlackBoard.class);
    target.ivVideoFrame = Utils.findRequiredViewAsType(source, R.id.ivVideoFrame, "field 'ivVideoFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningVideoLongDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields below are cleared through the local copy after this.target is nulled, so any
    // later unbind fails at the check above.
    this.target = null;

    target.flVideo = null;
    target.rayBg = null;
    target.vpArticle = null;
    target.iconPagerIndicator = null;
    target.tvLefttext = null;
    target.ibPopup = null;
    target.ibQuestion = null;
    target.ibActivity = null;
    target.ibTest = null;
    target.rlIncCourseBottomBar = null;
    target.ibAnnotation = null;
    target.container = null;
    target.blackBoard = null;
    target.ivVideoFrame = null;
  }
}
