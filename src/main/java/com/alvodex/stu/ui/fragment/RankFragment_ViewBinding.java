/*
 * Connects RankFragment's Butter Knife-annotated view fields to the views of an inflated layout,
 * and clears them again on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 排行界面
 *
 */
public class RankFragment_ViewBinding implements Unbinder {

    @UiThread
    public RankFragment_ViewBinding(RankFragment target, View source) {
        // Each lookup throws at once when the id is missing from source or the view has another
        // type, so a layout change surfaces here. The two @Inject fields are not touched.
        this.target = target;

        target.ivMainBg = Utils.findRequiredViewAsType(source, R.id.iv_index_bg, "field 'ivMainBg'", SimpleDraweeView.class);
        target.rgNav = Utils.findRequiredViewAsType(source, R.id.rg_nav, "field 'rgNav'", RadioGroup.class);
        target.rbRankWeek = Utils.findRequiredViewAsType(source, R.id.rb_rank_week, "field 'rbRankWeek'", RadioButton.class);
        target.tvTodayRank = Utils.findRequiredViewAsType(source, R.id.tv_today_rank, "field 'tvTodayRank'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    public RankFragment target;

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw. Afterwards the fragment holds no
        // references to the old views.
        RankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMainBg = null;
        target.rgNav = null;
        target.rbRankWeek = null;
        target.tvTodayRank = null;
        target.btnShare = null;
        target.rlRoot = null;
    }
}
