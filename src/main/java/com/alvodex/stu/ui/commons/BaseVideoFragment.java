/*
 * Base for video-stage fragments. initView gives them a full-width 16:9 RelativeLayout area sized
 * from the screen width, with margins above and below. Subclasses supply the two abstract hooks.
 */
package com.alvodex.stu.ui.commons;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

/**
 * 所有有视频环节的Fragment的基类
 */
public abstract class BaseVideoFragment extends BaseVideoCombineAudioFragment {

    public int margin;
    public int videoHeight;                              //视频的高度

    public RelativeLayout.LayoutParams videoParams;

    public String videoUrl;
    public String title;

    /**
     * Same value as in BaseVideoBrivoVioFragment.
     */
    public static final int VIDEO_REQUEST_CODE = 10001;

    @Override
    public void initView() {
        margin = getResources().getDimensionPixelSize(R.dimen.d10);
        //获取屏幕宽度
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, margin, 0, margin);
    }

    public abstract void isInPlaybackState();

    public abstract void openAudio();

}
