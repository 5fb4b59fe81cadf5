/*
 * Connects the fragment's layout views to its public fields and clears them again. The constructor
 * finds each view by ID under the given root and casts it to the field's type, and unbind sets
 * every field back to null. The fragment's view fields are therefore null until this constructor
 * runs and again after unbind.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.views.textview.JustifyTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Holds the fragment only between construction and unbind. A null target marks the bindings as
 * already cleared.
 */
public class OralListenFillBlankFragment_ViewBinding implements Unbinder {
    public OralListenFillBlankFragment target;

    @UiThread
    public OralListenFillBlankFragment_ViewBinding(OralListenFillBlankFragment target, View source) {
        this.target = target;

        // The quoted field name is used only to build the error message when the lookup fails.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
        target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
        target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
        target.ibShadeShare = Utils.findRequiredViewAsType(source, R.id.ib_shade_share, "field 'ibShadeShare'", ImageButton.class);
        target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        target.audioController = Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
        target.ivOralTestImage = Utils.findRequiredViewAsType(source, R.id.iv_oral_test_image, "field 'ivOralTestImage'", SimpleDraweeView.class);
        target.tvOralTestText = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_text, "field 'tvOralTestText'", JustifyTextView.class);
        target.svOralTestContent = Utils.findRequiredViewAsType(source, R.id.sv_oral_test_content, "field 'svOralTestContent'", ScrollView.class);
        target.rlIvNext = Utils.findRequiredViewAsType(source, R.id.rl_iv_next, "field 'rlIvNext'", RelativeLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.tvSubmitResult = Utils.findRequiredViewAsType(source, R.id.tv_submit_result, "field 'tvSubmitResult'", TextView.class);
        target.tvReferenceAnswer = Utils.findRequiredViewAsType(source, R.id.tv_reference_answer, "field 'tvReferenceAnswer'", TextView.class);
        target.rlOralListen = Utils.findRequiredViewAsType(source, R.id.rl_oral_listen, "field 'rlOralListen'", RelativeLayout.class);
        target.llIncOralAudio = Utils.findRequiredViewAsType(source, R.id.ll_inc_oral_audio, "field 'llIncOralAudio'", LinearLayout.class);
        target.ervFb = Utils.findRequiredViewAsType(source, R.id.erv_fb, "field 'ervFb'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OralListenFillBlankFragment target = this.target;
        // A second unbind finds the target already null and throws, so bindings are cleared at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the check above catches any later call even
        // though the fields are nulled next.
        this.target = null;

        // Each view field is nulled so the fragment keeps no references to views from a layout
        // that has been torn down.
        target.videoView = null;
        target.videoController = null;
        target.ibShadeReplay = null;
        target.ibShadeShare = null;
        target.flVideoShade = null;
        target.flVideo = null;
        target.audioController = null;
        target.ivOralTestImage = null;
        target.tvOralTestText = null;
        target.svOralTestContent = null;
        target.rlIvNext = null;
        target.rlRoot = null;
        target.ivNext = null;
        target.tvCountDown = null;
        target.tvSubmitResult = null;
        target.tvReferenceAnswer = null;
        target.rlOralListen = null;
        target.llIncOralAudio = null;
        target.ervFb = null;
    }
}
