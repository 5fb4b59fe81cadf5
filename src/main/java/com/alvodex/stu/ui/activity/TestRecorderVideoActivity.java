package com.alvodex.stu.ui.activity;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.VideoView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.dialog.SingleButtonDialog;
import app.ui.callback.RecordButtonClickListener;

import java.io.File;

/**
 * 设备检测: records a short test video with camera and microphone, then plays it back.
 */
public class TestRecorderVideoActivity extends BaseActivity {
    public ImageView btnPlay;
    public VideoView vvPlayVideo;
    public ImageView btnPause;
    private SurfaceView svPreview;
    private ImageView btnRecord;
    private ImageView btnStop;
    private Chronometer chronometer;
    private Camera camera;
    private MediaRecorder recorder;
    private File videoFile;

    @Override
    public void getArgs(Bundle bundle) {
    }

    @Override
    public int setView() {
        return R.layout.aty_test_recorder_video;
    }

    @Override
    public void initView() {
        svPreview = findViewById(R.id.sv_recorder_preview);
        btnRecord = findViewById(R.id.recorder_start);
        btnStop = findViewById(R.id.recorder_stop);
        chronometer = findViewById(R.id.recorder_time);
        videoFile = new File(getExternalCacheDir(), "test_recorder.mp4");
    }

    @Override
    public void setListener() {
        findViewById(R.id.ib_header_back).setOnClickListener(v -> finish());
        btnRecord.setOnClickListener(v -> {
            SingleButtonDialog recordDialog = new SingleButtonDialog(activity);
            recordDialog.setTitleText(getString(R.string.tip)).setMessageText("录制一段视频, 检测摄像头和麦克风")
                    .setButtonClickListener(new RecordButtonClickListener(this, recordDialog));
            recordDialog.show();
        });
        btnStop.setOnClickListener(v -> {
            stopRecording();
            chronometer.stop();
            btnStop.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.VISIBLE);
        });
        btnPlay.setOnClickListener(v -> {
            svPreview.setVisibility(View.GONE);
            vvPlayVideo.setVisibility(View.VISIBLE);
            vvPlayVideo.setVideoPath(videoFile.getAbsolutePath());
            vvPlayVideo.start();
        });
        btnPause.setOnClickListener(v -> vvPlayVideo.pause());
    }

    public boolean startRecording() {
        try {
            camera = Camera.open();
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setPreviewDisplay(svPreview.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            stopRecording();
            onTip(e.getMessage());
            return false;
        }
    }

    private void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onDestroy() {
        stopRecording();
        super.onDestroy();
    }

    public static View getPreviewLayout(TestRecorderVideoActivity activity) {
        return activity.svPreview;
    }

    public static View getRecordButton(TestRecorderVideoActivity activity) {
        return activity.btnRecord;
    }

    public static View getPlayButton(TestRecorderVideoActivity activity) {
        return activity.btnPlay;
    }

    public static View getStopButton(TestRecorderVideoActivity activity) {
        return activity.btnStop;
    }

    public static Chronometer getChronometer(TestRecorderVideoActivity activity) {
        return activity.chronometer;
    }
}
