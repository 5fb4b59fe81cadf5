/*
 * Binds the reading fragment's five layout views to its public fields and clears them again. The
 * constructor looks up each id in the given root view and fails if a view is missing or of the
 * wrong class. unbind nulls the same fields and works only once per binding object.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;

public class RemoteLearningReadingFrgment_ViewBinding implements Unbinder {
    public RemoteLearningReadingFrgment target;

    @UiThread
    public RemoteLearningReadingFrgment_ViewBinding(RemoteLearningReadingFrgment target, View source) {
        this.target = target;

        // Each lookup names its field in the error text, so a missing id or wrong view class
        // reports which field failed.
        target.vpArticle = Utils.findRequiredViewAsType(source, R.id.vp_article, "field 'vpArticle'", NoSlideViewPager.class);
        target.iconPagerIndicator = Utils.findRequiredViewAsType(source, R.id.icon_pager_indicator, "field 'iconPagerIndicator'", IconPageIndicator.class);
        target.incVpStructure = Utils.findRequiredViewAsType(source, R.id.inc_vp_structure, "field 'incVpStructure'", ViewPager.class);
        target.incRlStructure = Utils.findRequiredViewAsType(source, R.id.inc_rl_structure, "field 'incRlStructure'", RelativeLayout.class);
        target.vpStructureIndicator = Utils.findRequiredViewAsType(source, R.id.vp_structure_indicator, "field 'vpStructureIndicator'", CirclePageIndicator.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RemoteLearningReadingFrgment target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpArticle = null;
        target.iconPagerIndicator = null;
        target.incVpStructure = null;
        target.incRlStructure = null;
        target.vpStructureIndicator = null;
    }
}
