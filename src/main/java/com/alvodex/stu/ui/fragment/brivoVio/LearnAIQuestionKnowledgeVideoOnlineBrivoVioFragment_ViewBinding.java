/*
 * Binds the fragment's fourteen view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id as a required view of the expected class, so a missing id
 * or wrong type fails at binding time with the field name in the message. unbind nulls every field
 * and accepts only one call.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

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
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null target means the bindings were already
     * cleared.
     */
    public LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment target;

    @UiThread
    public LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment_ViewBinding(LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment target, View source) {
        this.target = target;

        // The quoted field names appear in the exception raised when a view is missing or has
        // another type.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
        target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
        target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
        target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
        target.svTalkAvatar = Utils.findRequiredViewAsType(source, R.id.sv_talk_avatar, "field 'svTalkAvatar'", SimpleDraweeView.class);
        target.ivPlayTalkImage = Utils.findRequiredViewAsType(source, R.id.iv_play_talk_image, "field 'ivPlayTalkImage'", ImageView.class);
        target.tvQuestionDuring = Utils.findRequiredViewAsType(source, R.id.tv_question_during, "field 'tvQuestionDuring'", TextView.class);
        target.rlQuestionItem = Utils.findRequiredViewAsType(source, R.id.rl_question_item, "field 'rlQuestionItem'", RelativeLayout.class);
        target.tvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'tvQuestionText'", TextView.class);
        target.tvNoUnderstand = Utils.findRequiredViewAsType(source, R.id.tv_no_understand, "field 'tvNoUnderstand'", TextView.class);
        target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any second unbind call reaches the exception above.
        this.target = null;

        // Afterwards the fragment holds no view references, which is why its methods null-check
        // views such as videoView and ivPlayTalkImage.
        target.rlRoot = null;
        target.videoView = null;
        target.videoController = null;
        target.ibShadeReplay = null;
        target.flVideoShade = null;
        target.flVideo = null;
        target.svContent = null;
        target.svTalkAvatar = null;
        target.ivPlayTalkImage = null;
        target.tvQuestionDuring = null;
        target.rlQuestionItem = null;
        target.tvQuestionText = null;
        target.tvNoUnderstand = null;
        target.rlQuestion = null;
    }
}
