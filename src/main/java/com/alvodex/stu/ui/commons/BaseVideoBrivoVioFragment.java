/*
 * Base for fragments with a video stage. initView sizes a 16:9 RelativeLayout video area from the
 * screen width. On rotation the area switches between full-parent and 16:9, one of two abstract
 * hooks runs, and the orientation is posted on the Otto bus.
 */
package com.alvodex.stu.ui.commons;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.event.FlagHolderR;

/**
 * 所有有视频环节的Fragment的基类
 */
public abstract class BaseVideoBrivoVioFragment extends BaseVideoCombineAudioBrivoVioFragment {

    public int margin;
    public int videoHeight;                              //视频的高度

    public RelativeLayout.LayoutParams videoParams;

    public String videoUrl;
    public String title;

    public static final int VIDEO_REQUEST_CODE = 10001;

    @Override
    public void initView() {
        margin = getResources().getDimensionPixelSize(R.dimen.d10);
        //获取屏幕宽度
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);
    }

    public abstract void isInPlaybackState();

    public abstract void openAudio();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Nothing happens, not even the superclass call, while active is false.
        if (!active) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        boolean isLandscape = false;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The landscape video fills the parent without margins.
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
            isLandscape = true;
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, 0, 0, margin);
            openAudio();
        }
        // true only in landscape. Any other orientation posts false and leaves videoParams
        // unchanged.
        FlagHolderR flagHolderR = new FlagHolderR();
        flagHolderR.setLandscape(isLandscape);
        OttoManager.getInstance().post(flagHolderR);

    }
}
