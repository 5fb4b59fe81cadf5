/*
 * Binds each view the fragment uses to its public field by layout id, and clears all of them again
 * on unbind. The constructor looks up every view in the source layout with ButterKnife's
 * findRequiredViewAsType, which fails with the quoted field description if a view is missing or of
 * the wrong type. unbind keeps only one release: the target reference is cleared first, so a
 * second call throws.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.views.textview.JustifyTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OralListenChoiceFragment_ViewBinding implements Unbinder {

    /**
     * The bound fragment; it is null after unbind, and the guard at the top of unbind uses that to
     * detect a repeat call.
     */
    public OralListenChoiceFragment target;

    @UiThread
    public OralListenChoiceFragment_ViewBinding(OralListenChoiceFragment target, View source) {

        this.target = target;

        // The string argument is only the field description used in the failure message; the id
        // and the class decide the lookup and the cast.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view,
                "field 'videoView'", IjkVideoView.class);
        target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller,
                "field 'videoController'", IjkMediaController.class);
        target.ibShadeReplay =
                Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field " + "'ibShadeReplay'",
                        ImageButton.class);
        target.ibShadeShare =
                Utils.findRequiredViewAsType(source, R.id.ib_shade_share, "field 'ibShadeShare'", ImageButton.class);
        target.flVideoShade =
                Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field " + "'flVideoShade'",
                        RelativeLayout.class);

        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'",
                FrameLayout.class);
        target.audioController =
                Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'",
                        IjkAudioController.class);
        target.ivOralTestImage = Utils.findRequiredViewAsType(source, R.id.iv_oral_test_image,
                "field 'ivOralTestImage'", SimpleDraweeView.class);
        target.tvOralTestText =
                Utils.findRequiredViewAsType(source, R.id.tv_oral_test_text, "field 'tvOralTestText'",
                        JustifyTextView.class);
        target.svOralTestContent =
                Utils.findRequiredViewAsType(source, R.id.sv_oral_test_content, "field 'svOralTestContent'",
                        ScrollView.class);
        target.rlIvNext =
                Utils.findRequiredViewAsType(source, R.id.rl_iv_next, "field 'rlIvNext'", RelativeLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.tvCountDown =
                Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);

        target.tvSubmitResult = Utils.findRequiredViewAsType(source, R.id.tv_submit_result, "field 'tvSubmitResult'",
                TextView.class);
        target.rlOralListen = Utils.findRequiredViewAsType(source, R.id.rl_oral_listen, "field 'rlOralListen'",
                RelativeLayout.class);
        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.erv_multiple_choice, "field 'recyclerView'",
                        EasyRecyclerView.class);
    }

    /**
     * Subclasses that override this must call through, since only this method clears the view
     * references.
     */
    @CallSuper
    @Override
    public void unbind() {

        OralListenChoiceFragment target = this.target;
        // A second unbind fails loudly rather than clearing fields that may already belong to a
        // new binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a failure partway through still leaves
        // the binding marked as released.
        this.target = null;

        // Nulling each view lets the view tree be garbage-collected while the fragment instance
        // lives on; fragment code that runs later must handle these fields being null.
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
        target.rlOralListen = null;
        target.recyclerView = null;

    }
}
