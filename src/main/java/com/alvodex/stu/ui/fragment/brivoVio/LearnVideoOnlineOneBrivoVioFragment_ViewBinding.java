/*
 * Binds the fragment's views: the constructor looks up eight views by id in the source view and
 * assigns them to the target's fields, and unbind clears them and the target.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

public class LearnVideoOnlineOneBrivoVioFragment_ViewBinding implements Unbinder {
    public LearnVideoOnlineOneBrivoVioFragment target;

    /**
     * findRequiredViewAsType fails with the quoted field name when a view is missing or has the
     * wrong type.
     */
    @UiThread
    public LearnVideoOnlineOneBrivoVioFragment_ViewBinding(LearnVideoOnlineOneBrivoVioFragment target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
        target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
        target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
        target.ivVideoFrame = Utils.findRequiredViewAsType(source, R.id.ivVideoFrame, "field 'ivVideoFrame'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnVideoOnlineOneBrivoVioFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field is set to null so the fragment keeps no references to the unbound views.
        target.videoView = null;
        target.videoController = null;
        target.flVideo = null;
        target.rlRoot = null;
        target.llContainer = null;
        target.flVideoShade = null;
        target.ibShadeReplay = null;
        target.ivVideoFrame = null;
    }
}
