package com.alvodex.stu.views;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.MediaController;

import java.io.IOException;

import app.common.widget.VideoBufferingListener;
import app.common.widget.VideoCompletionListener;
import app.common.widget.VideoErrorListener;
import app.common.widget.VideoInfoListener;
import app.common.widget.VideoPreparedListener;
import app.common.widget.VideoSizeListener;
import app.common.widget.VideoSurfaceListener;

/**
 * 画在 TextureView 上的 VideoView
 */
public class TextureVideoView extends TextureView implements MediaController.MediaPlayerControl {
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;

    private Uri uri;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private int videoWidth;
    private int videoHeight;
    private MediaController mediaController;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnInfoListener onInfoListener;
    private int currentBufferPercentage;
    private int seekWhenPrepared;
    private boolean canPause;
    private boolean canSeekBack;
    private boolean canSeekForward;

    public TextureVideoView(Context context) {
        super(context);
        init();
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSurfaceTextureListener(new VideoSurfaceListener(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // 按视频比例缩放
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setMediaController(MediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null && mediaPlayer != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(isInPlaybackState());
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    private void openVideo() {
        if (uri == null || surface == null) {
            return;
        }
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
            mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
            mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
            mediaPlayer.setOnInfoListener(new VideoInfoListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(this));
            currentBufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
            if (mediaController != null) {
                mediaController.setMediaPlayer(this);
                mediaController.setAnchorView(this);
                mediaController.setEnabled(false);
            }
        } catch (IOException | IllegalArgumentException e) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            new VideoErrorListener(this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    private void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
                AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                am.abandonAudioFocus(null);
            }
        }
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mediaPlayer != null ? currentBufferPercentage : 0;
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    @Override
    public boolean canPause() {
        return canPause;
    }

    @Override
    public boolean canSeekBackward() {
        return canSeekBack;
    }

    @Override
    public boolean canSeekForward() {
        return canSeekForward;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    // accessors used by the listeners in app.common.widget
    public static void setVideoWidth(TextureVideoView view, int width) {
        view.videoWidth = width;
    }

    public static void setVideoHeight(TextureVideoView view, int height) {
        view.videoHeight = height;
    }

    public static int getVideoWidth(TextureVideoView view) {
        return view.videoWidth;
    }

    public static int getVideoHeight(TextureVideoView view) {
        return view.videoHeight;
    }

    public static void setSurface(TextureVideoView view, Surface surface) {
        view.surface = surface;
    }

    public static Surface getSurface(TextureVideoView view) {
        return view.surface;
    }

    public static void openVideo(TextureVideoView view) {
        view.openVideo();
    }

    public static void releasePlayer(TextureVideoView view, boolean clearTargetState) {
        view.release(clearTargetState);
    }

    public static MediaController getMediaController(TextureVideoView view) {
        return view.mediaController;
    }

    public static MediaPlayer getMediaPlayer(TextureVideoView view) {
        return view.mediaPlayer;
    }

    public static int getTargetState(TextureVideoView view) {
        return view.targetState;
    }

    public static void setTargetState(TextureVideoView view, int state) {
        view.targetState = state;
    }

    public static void setCurrentState(TextureVideoView view, int state) {
        view.currentState = state;
    }

    public static int getSeekWhenPrepared(TextureVideoView view) {
        return view.seekWhenPrepared;
    }

    public static void setCurrentBufferPercentage(TextureVideoView view, int percent) {
        view.currentBufferPercentage = percent;
    }

    public static void setCanPause(TextureVideoView view, boolean canPause) {
        view.canPause = canPause;
    }

    public static void setCanSeekBack(TextureVideoView view, boolean canSeekBack) {
        view.canSeekBack = canSeekBack;
    }

    public static void setCanSeekForward(TextureVideoView view, boolean canSeekForward) {
        view.canSeekForward = canSeekForward;
    }

    public static MediaPlayer.OnCompletionListener getOnCompletionListener(TextureVideoView view) {
        return view.onCompletionListener;
    }

    public static MediaPlayer.OnPreparedListener getOnPreparedListener(TextureVideoView view) {
        return view.onPreparedListener;
    }

    public static MediaPlayer.OnErrorListener getOnErrorListener(TextureVideoView view) {
        return view.onErrorListener;
    }

    public static MediaPlayer.OnInfoListener getOnInfoListener(TextureVideoView view) {
        return view.onInfoListener;
    }
}
