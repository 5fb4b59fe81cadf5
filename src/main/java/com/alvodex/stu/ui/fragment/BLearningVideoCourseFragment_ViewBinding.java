/*
 * Binds sixteen views of BLearningVideoCourseFragment: it looks each one up by id in the inflated
 * view and casts it to the field's type, for example the draggable video frame, two
 * NoSlideViewPager pagers, the page indicators and the floating blackboard. unbind sets the same
 * sixteen fields back to null and drops its reference to the fragment. A second unbind throws
 * because the reference is already gone.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.alvodex.stu.views.widgets.DragFramLayout;

public class BLearningVideoCourseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  public BLearningVideoCourseFragment target;

  @UiThread
  public BLearningVideoCourseFragment_ViewBinding(BLearningVideoCourseFragment target,
      View source) {
    // The target is stored before the lookups so that unbind can later clear the same object.
    this.target = target;

    // The video host is bound as a DragFramLayout, not a plain FrameLayout, so the fragment gets
    // its drag behaviour.
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", DragFramLayout.class);
    target.rlIncCourseBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_inc_course_bottombar, "field 'rlIncCourseBottomBar'", RelativeLayout.class);
    // The article pager and the structure pager at incVpStructure both use NoSlideViewPager.
    target.vpArticle = Utils.findRequiredViewAsType(source, R.id.vp_article, "field 'vpArticle'", NoSlideViewPager.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_lefttext, "field 'tvLeftText'", TextView.class);
    target.ibQuestion = Utils.findRequiredViewAsType(source, R.id.ib_question, "field 'ibQuestion'", ImageButton.class);
    target.ibActivity = Utils.findRequiredViewAsType(source, R.id.ib_activity, "field 'ibActivity'", ImageButton.class);
    target.ibTest = Utils.findRequiredViewAsType(source, R.id.ib_test, "field 'ibTest'", ImageButton.class);
    // Two indicator types are bound: an icon strip here and a circle indicator for the structure
    // pager.
    target.iconPagerIndicator = Utils.findRequiredViewAsType(source, R.id.icon_pager_indicator, "field 'iconPagerIndicator'", IconPageIndicator.class);
    target.ibPopup = Utils.findRequiredViewAsType(source, R.id.ib_popup, "field 'ibPopup'", ImageButton.class);
    target.ibAnnotation = Utils.findRequiredViewAsType(source, R.id.ib_annotation, "field 'ibAnnotation'", ImageButton.class);
    target.incVpStructure = Utils.findRequiredViewAsType(source, R.id.inc_vp_structure, "field 'incVpStructure'", NoSlideViewPager.class);
    target.incRlStructure = Utils.findRequiredViewAsType(source, R.id.inc_rl_structure, "field 'incRlStructure'", RelativeLayout.class);
    target.vpStructureIndicator = Utils.findRequiredViewAsType(source, R.id.vp_structure_indicator, "field 'vpStructureIndicator'", CirclePageIndicator.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The field name differs from the view id: blackBoard is bound from id dragBlackboard.
    target.blackBoard = Utils.findRequiredViewAsType(source, R.id.dragBlackboard, "field 'blackBoard'", DragFloatingBlackBoard.class);
    // Each lookup passes the field name so that a missing view reports which field failed.
    target.ivVideoFrame = Utils.findRequiredViewAsType(source, R.id.ivVideoFrame, "field 'ivVideoFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningVideoCourseFragment target = this.target;
    // Clearing target before the fields makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no references to
    // the destroyed view tree.
    target.flVideo = null;
    target.rlIncCourseBottomBar = null;
    target.vpArticle = null;
    target.tvLeftText = null;
    target.ibQuestion = null;
    target.ibActivity = null;
    target.ibTest = null;
    target.iconPagerIndicator = null;
    target.ibPopup = null;
    target.ibAnnotation = null;
    target.incVpStructure = null;
    target.incRlStructure = null;
    target.vpStructureIndicator = null;
    target.container = null;
    target.blackBoard = null;
    target.ivVideoFrame = null;
  }
}
