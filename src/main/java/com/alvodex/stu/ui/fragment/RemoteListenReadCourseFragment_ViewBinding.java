/*
 * Connects the listen-and-read fragment to its layout. The constructor looks up each bound view by
 * id in the given root view and stores it in the matching public field, and unbind clears those
 * fields again. The fragment's initView and setListener read these fields, so binding has to
 * happen before they touch them.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.AudioController;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;

public class RemoteListenReadCourseFragment_ViewBinding implements Unbinder {
  public RemoteListenReadCourseFragment target;

  @UiThread
  public RemoteListenReadCourseFragment_ViewBinding(RemoteListenReadCourseFragment target,
      View source) {
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a layout mismatch shows up here rather than as a later null.
    this.target = target;

    target.acListenRead = Utils.findRequiredViewAsType(source, R.id.ac_listen_read, "field 'acListenRead'", AudioController.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlListenReadRoot = Utils.findRequiredViewAsType(source, R.id.rl_listen_read_root, "field 'rlListenReadRoot'", RelativeLayout.class);
    target.vpArticle = Utils.findRequiredViewAsType(source, R.id.vp_article, "field 'vpArticle'", NoSlideViewPager.class);
    target.iconPagerIndicator = Utils.findRequiredViewAsType(source, R.id.icon_pager_indicator, "field 'iconPagerIndicator'", IconPageIndicator.class);
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rlIndicator'", RelativeLayout.class);
    target.incVpStructure = Utils.findRequiredViewAsType(source, R.id.inc_vp_structure, "field 'incVpStructure'", ViewPager.class);
    target.incRlStructure = Utils.findRequiredViewAsType(source, R.id.inc_rl_structure, "field 'incRlStructure'", RelativeLayout.class);
    target.vpStructureIndicator = Utils.findRequiredViewAsType(source, R.id.vp_structure_indicator, "field 'vpStructureIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws. Otherwise the target is dropped first and
    // every bound field is nulled, so null checks such as those in setStructureVisible and
    // syncArticlePage then return early.
    RemoteListenReadCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acListenRead = null;
    target.ivBg = null;
    target.rlListenReadRoot = null;
    target.vpArticle = null;
    target.iconPagerIndicator = null;
    target.rlIndicator = null;
    target.incVpStructure = null;
    target.incRlStructure = null;
    target.vpStructureIndicator = null;
  }
}
