/*
 * Binds the word review fragment's views. The constructor looks up each required view by id in the
 * inflated layout and assigns it to the matching public field of the fragment. unbind clears those
 * fields once, and a second call fails.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class DeterMineToReviewWordsFragment_ViewBinding implements Unbinder {

    /**
     * Kept until unbind; null afterwards means the bindings have been cleared.
     */
    public DeterMineToReviewWordsFragment target;

    @UiThread
    public DeterMineToReviewWordsFragment_ViewBinding(DeterMineToReviewWordsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted field name appears in the error message.
        target.ivDeterMinePartLogo = Utils.findRequiredViewAsType(source, R.id.iv_determine_part_logo,
                "field 'ivDeterMinePartLogo'", SimpleDraweeView.class);
        target.tvDeterMineQuestion = Utils.findRequiredViewAsType(source, R.id.tv_determine_question, "field 'tvDeterMineQuestion'",
                TextView.class);
        target.rvDeterMineAnswer = Utils.findRequiredViewAsType(source, R.id.rv_determine_answer, "field 'rvDeterMineAnswer'",
                RecyclerView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
        target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'",
                IjkMediaController.class);
        target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdvCover'", SimpleDraweeView.class);
        target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'ivPlayVideo'", ImageView.class);
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DeterMineToReviewWordsFragment target = this.target;
        // Because the first call nulls target, a repeated unbind throws instead of silently doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the fragment no longer holds views from the destroyed
        // layout.
        target.ivDeterMinePartLogo = null;
        target.tvDeterMineQuestion = null;
        target.rvDeterMineAnswer = null;
        target.llContainer = null;
        target.videoView = null;
        target.videoController = null;
        target.sdvCover = null;
        target.ivPlayVideo = null;
        target.flVideo = null;
    }
}
