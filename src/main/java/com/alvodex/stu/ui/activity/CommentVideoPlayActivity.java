/*
 * Plays one video whose address comes from the VIDEO_URL extra, in a VideoView with standard media
 * controls, starting as soon as the view is set up. Completion is handed to
 * CommentVideoCompletionListener, and the back key pauses playback before closing.
 */
package com.alvodex.stu.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.ui.callback.CommentVideoCompletionListener;
import app.di.component.AppComponent;

public class CommentVideoPlayActivity extends BaseActivity {
    public String videoUrl;
    public VideoView videoView;
    public static final String VIDEO_URL = "video_url";

    @Override public int setView() {
        return R.layout.aty_paly_comment_video;
    }


    @Override public void getArgs(Bundle args) {
        // Expects a non-null bundle carrying VIDEO_URL; the string is parsed as a URI in initView.
        videoUrl = args.getString(VIDEO_URL);
    }

    @Override public void initView() {
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    @Override public void setListener() {
        // Uses the videoView assigned in initView, so it relies on initView having run first.
        videoView.setOnCompletionListener(new CommentVideoCompletionListener(this));
    }

    @Override
    public void handleResult(AppComponent appComponent) {
    }

    @Override
    public void onBackPressed() {
        if (videoView != null && videoView.isPlaying())
            videoView.pause();
        finish();
        super.onBackPressed();
    }
}
