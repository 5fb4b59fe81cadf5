/*
 * Binds the fragment's seven annotated view fields from the source view, checking each view's id
 * and type, and sets all of them to null again on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.alvodex.stu.views.widgets.DragFramLayout;

public class RemoteLearningVideoLongDialogFragment_ViewBinding implements Unbinder {
  public RemoteLearningVideoLongDialogFragment target;

  @UiThread
  public RemoteLearningVideoLongDialogFragment_ViewBinding(
      RemoteLearningVideoLongDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the field when the id is missing from
    // the layout or the view has a different type.
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", DragFramLayout.class);
    target.rayBg = Utils.findRequiredViewAsType(source, R.id.ray_bg, "field 'rayBg'", RelativeLayout.class);
    target.vpArticle = Utils.findRequiredViewAsType(source, R.id.vp_article, "field 'vpArticle'", NoSlideViewPager.class);
    target.ibQuestion = Utils.findRequiredViewAsType(source, R.id.ib_question, "field 'ibQuestion'", ImageButton.class);
    target.ibActivity = Utils.findRequiredViewAsType(source, R.id.ib_activity, "field 'ibActivity'", ImageButton.class);
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rlIndicator'", RelativeLayout.class);
    target.iconPagerIndicator = Utils.findRequiredViewAsType(source, R.id.icon_pager_indicator, "field 'iconPagerIndicator'", IconPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningVideoLongDialogFragment target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views once they are gone.
    target.flVideo = null;
    target.rayBg = null;
    target.vpArticle = null;
    target.ibQuestion = null;
    target.ibActivity = null;
    target.rlIndicator = null;
    target.iconPagerIndicator = null;
  }
}
