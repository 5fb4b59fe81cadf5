package com.alvodex.stu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

/**
 * Binds the seven views of the open-question layout. findRequiredView fails if an id is missing.
 * Only tv_words and tv_quit get click listeners, the same ids that onViewClick handles.
 */
public class OpenQuestionActivity$$ViewBinder<T extends OpenQuestionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.video_controller, "field 'videoController'");
        target.videoController = finder.castView(view, R.id.video_controller, "field 'videoController'");
        view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
        target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
        view = finder.findRequiredView(source, R.id.tv_words, "field 'tvWords' and method 'onViewClick'");
        target.tvWords = finder.castView(view, R.id.tv_words, "field 'tvWords'");
        view.setOnClickListener(new OpenQuestionWordsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
        target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
        view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
        target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
        view = finder.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onViewClick'");
        target.tvQuit = finder.castView(view, R.id.tv_quit, "field 'tvQuit'");
        view.setOnClickListener(new OpenQuestionQuitClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clears every bound view. The activity's videoView != null checks skip player calls once
        // this has run.
        target.videoView = null;
        target.videoController = null;
        target.flVideo = null;
        target.tvWords = null;
        target.tvAnswer = null;
        target.svContent = null;
        target.tvQuit = null;
    }
}
