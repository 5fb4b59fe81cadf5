/*
 * Shows an image loaded from a file path full screen and reports its visibility to the app over
 * the Otto bus. onResume posts an AudioPlayStateEvent marked active. onPause posts one marked
 * inactive, unless a CloseAudioImageEvent already closed the screen. The back key is swallowed, so
 * it does not close this screen.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.squareup.otto.Subscribe;

import app.di.component.AppComponent;
import app.core.main.event.AudioPlayStateEvent;
import app.core.main.event.CloseAudioImageEvent;
import app.util.ImageUtils;

/**
 * 语音Title的放大图
 */
public class AudioBigImageActivity extends BaseActivity {
    @BindView(R.id.iv_audio)
    public ImageView ivAudio;

    /**
     * Path read from the "audio_img_url" extra and passed to ImageUtils.loadSampledFile in
     * initView.
     */
    public String audioUrl;
    /**
     * Set just before finishing on a close event, so the onPause that follows skips the inactive
     * event.
     */
    public boolean isClosed;

    @Override
    public int setView() {
        return R.layout.aty_audio_big_image;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if(bundle!=null){
            audioUrl = bundle.getString("audio_img_url");
        }
    }

    @Override
    public void initView() {
        Bitmap bitmap = ImageUtils.loadSampledFile(audioUrl);
        ivAudio.setImageBitmap(bitmap);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void handleResult(AppComponent component) {

    }


    @Override
    public void onResume() {
        super.onResume();
        postAudioPlayState(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!isClosed)
            postAudioPlayState(false);
    }

    private void postAudioPlayState(boolean show){
        AudioPlayStateEvent evt = new AudioPlayStateEvent();
        evt.setActive(show);
        OttoManager.getInstance().post(evt);
    }

    @Subscribe
    public void onReceiveClose(CloseAudioImageEvent m){
        isClosed = true;
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports handled here without reaching the superclass. Other keys are passed
        // to onKeyDown.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
