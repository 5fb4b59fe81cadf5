/*
 * Binds the fragment's eleven view fields to views in its inflated layout and sets them back to
 * null on unbind. Each lookup uses a required find, so a layout that lacks one of these ids, or
 * holds a view of another type under one, fails at bind time and not later in the fragment.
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
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

/**
 * Keeps the bound fragment only until unbind, so each binding can be cleared once.
 */
public class LearnKindergartenVideoLearnFragment_ViewBinding implements Unbinder {
    public LearnKindergartenVideoLearnFragment target;

    @UiThread
    public LearnKindergartenVideoLearnFragment_ViewBinding(LearnKindergartenVideoLearnFragment target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
        target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        target.ibPlayVideo = Utils.findRequiredViewAsType(source, R.id.ib_play_video, "field 'ibPlayVideo'", ImageButton.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
        target.ibShadeShare = Utils.findRequiredViewAsType(source, R.id.ib_shade_share, "field 'ibShadeShare'", ImageButton.class);
        target.rlVideoTips = Utils.findRequiredViewAsType(source, R.id.rl_video_kg_tips, "field 'rlVideoTips'", RelativeLayout.class);
        target.tvBecomeMember = Utils.findRequiredViewAsType(source, R.id.tv_become_member, "field 'tvBecomeMember'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnKindergartenVideoLearnFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.videoController = null;
        target.flVideo = null;
        target.ibPlayVideo = null;
        target.ivNext = null;
        target.rlContainer = null;
        target.flVideoShade = null;
        target.ibShadeShare = null;
        target.rlVideoTips = null;
        target.tvBecomeMember = null;
        target.tvTips = null;
    }
}
