package com.alvodex.stu.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 视频播放: plays "videoUrl"; "videoCover" shows until playback starts.
 */
public class VideoPlayActivity extends BaseActivity {
    private String videoUrl;
    private String videoCover;
    private VideoView videoView;
    private SimpleDraweeView ivCover;

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            videoUrl = bundle.getString("videoUrl");
            videoCover = bundle.getString("videoCover");
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_video_play;
    }

    @Override
    public void initView() {
        videoView = findViewById(R.id.vv_video_play);
        ivCover = findViewById(R.id.iv_video_cover);
        if (videoCover != null) {
            ivCover.setImageURI(Uri.parse(videoCover));
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(mp -> ivCover.setVisibility(View.GONE));
        videoView.setOnCompletionListener(mp -> finish());
        if (videoUrl != null) {
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.start();
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.ib_header_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }
}
