/*
 * Connects the reading fragment to its layout. The constructor looks up each required view in
 * `source` by id, checks its type and stores it in the matching field of `target`. `unbind` clears
 * those fields once, and only once, so the fragment stops holding the views.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;

public class BLearningReadingFrgment_ViewBinding implements Unbinder {
  /**
   * Set to null on the first `unbind`. That null is how a repeated call is detected.
   */
  public BLearningReadingFrgment target;

  @UiThread
  public BLearningReadingFrgment_ViewBinding(BLearningReadingFrgment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails when the id is absent from `source` or the view has another
    // type. The quoted name appears only in that error.
    target.vpArticle = Utils.findRequiredViewAsType(source, R.id.vp_article, "field 'vpArticle'", ViewPager.class);
    target.iconPagerIndicator = Utils.findRequiredViewAsType(source, R.id.icon_pager_indicator, "field 'iconPagerIndicator'", IconPageIndicator.class);
    target.ibQuestion = Utils.findRequiredViewAsType(source, R.id.ib_question, "field 'ibQuestion'", ImageButton.class);
    target.tvLefttext = Utils.findRequiredViewAsType(source, R.id.tv_lefttext, "field 'tvLefttext'", TextView.class);
    target.ibPopup = Utils.findRequiredViewAsType(source, R.id.ib_popup, "field 'ibPopup'", ImageButton.class);
    target.incVpStructure = Utils.findRequiredViewAsType(source, R.id.inc_vp_structure, "field 'incVpStructure'", ViewPager.class);
    target.incRlStructure = Utils.findRequiredViewAsType(source, R.id.inc_rl_structure, "field 'incRlStructure'", RelativeLayout.class);
    target.vpStructureIndicator = Utils.findRequiredViewAsType(source, R.id.vp_structure_indicator, "field 'vpStructureIndicator'", CirclePageIndicator.class);
    target.ibAnnotation = Utils.findRequiredViewAsType(source, R.id.ib_annotation, "field 'ibAnnotation'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningReadingFrgment target = this.target;
    // A second `unbind` throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields were assigned in the constructor; nulling them drops the fragment's references
    // to the views.
    target.vpArticle = null;
    target.iconPagerIndicator = null;
    target.ibQuestion = null;
    target.tvLefttext = null;
    target.ibPopup = null;
    target.incVpStructure = null;
    target.incRlStructure = null;
    target.vpStructureIndicator = null;
    target.ibAnnotation = null;
  }
}
