/*
 * Binds the views of the grammar-knowledge fragment's layout to that fragment's fields: the
 * constructor finds each id in the given root view and assigns it to the matching field, and
 * unbind releases every field again.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

public class LearnGrammarKnowledgeBrivoVioFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind, which also uses it to detect a repeat call.
     */
    public LearnGrammarKnowledgeBrivoVioFragment target;

    /**
     * Each lookup is required: findRequiredViewAsType throws if the id is missing from the layout
     * or the view is not of the given type, naming the field in the message. The container with id
     * rl_explain lands in the field rbgIvRipple.
     */
    @UiThread
    public LearnGrammarKnowledgeBrivoVioFragment_ViewBinding(LearnGrammarKnowledgeBrivoVioFragment target, View source) {

        this.target = target;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
        target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        target.rlGrammarRoot = Utils.findRequiredViewAsType(source, R.id.rl_grammar_root, "field 'rlGrammarRoot'", RelativeLayout.class);
        target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
        target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
        target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
        target.rbgIvRipple = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rbgIvRipple'", RelativeLayout.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.ivVideoFrame = Utils.findRequiredViewAsType(source, R.id.ivVideoFrame, "field 'ivVideoFrame'", ImageView.class);
    }

    /**
     * Can run only once per binding: the target is dropped first, so a second call finds null and
     * throws IllegalStateException. Every bound field is then set to null so the fragment keeps no
     * references to views of a layout that is gone.
     */
    @Override
    @CallSuper
    public void unbind() {

        LearnGrammarKnowledgeBrivoVioFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoView = null;
        target.videoController = null;
        target.flVideo = null;
        target.rlGrammarRoot = null;
        target.flVideoShade = null;
        target.ibShadeReplay = null;
        target.ivExplain = null;
        target.rbgIvRipple = null;
        target.rlContainer = null;
        target.ivVideoFrame = null;
    }
}
