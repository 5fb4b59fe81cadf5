/*
 * Binds the three views of a RankWeekFragment layout and clears them again. unbind fails on a
 * second call.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RankWeekFragment_ViewBinding implements Unbinder {
    public RankWeekFragment target;

    @UiThread
    public RankWeekFragment_ViewBinding(RankWeekFragment target, View source) {
        // Stored first, so unbind can later find and clear the fragment.
        this.target = target;

        // A missing id or a wrong type makes Butter Knife throw, naming the quoted field.
        target.tvRankClass = Utils.findRequiredViewAsType(source, R.id.tv_rank_class, "field 'tvRankClass'", TextView.class);
        target.rvOnlyOnePage = Utils.findRequiredViewAsType(source, R.id.rv_only_one_page, "field 'rvOnlyOnePage'", RecyclerView.class);
        target.vpMoreClass = Utils.findRequiredViewAsType(source, R.id.vp_more_class, "field 'vpMoreClass'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankWeekFragment target = this.target;
        // Guard against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references so the fragment does not keep the old hierarchy alive.
        target.tvRankClass = null;
        target.rvOnlyOnePage = null;
        target.vpMoreClass = null;
    }
}
