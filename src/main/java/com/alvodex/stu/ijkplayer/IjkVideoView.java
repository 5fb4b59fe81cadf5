package com.alvodex.stu.ijkplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放：IjkMediaPlayer 画到 TextureView 上，并记录收听时长、暂停和拖动次数
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;
    public Uri uri;
    public IMediaPlayer mediaPlayer;
    public IjkMediaController mediaController;
    public TextureView textureView;
    public Surface surface;
    public int bufferPercentage;
    public int seekWhenPrepared;

    // 统计
    public int changedPosition;
    public int changedPositionTimes;
    public int pausedTimes;
    public int originalLength;
    public int seekCount;
    public int bufferingCount;
    public long listeningDuration;
    public long listeningStartTime;
    public long listenStartTime;
    public long lastStartTime;
    public long lastPlayTime;
    public long lastListenTime;
    public long startTimeMs;
    public long seekTimeMs;
    public long seekDuration;
    public long bufferingDuration;
    public boolean completed;

    // 暂停前的播放状态，恢复时据此决定是否继续播放
    public boolean wasPlaying;
    public boolean wasPaused;
    public boolean autoPlay;
    public boolean autoStart;
    public boolean playWhenReady;
    public boolean playWhenResumed;
    public boolean shouldResume;
    public boolean shouldStart;
    public boolean shouldPlayOnResume;
    public boolean shouldAutoPlay;
    public boolean resumePlay;
    public boolean resumeOnStart;
    public boolean playing;
    public boolean playRequested;
    public boolean isPrepared;
    public boolean isBeingPaused;
    public boolean firstPlay;
    public boolean canStart = true;
    public boolean suspended;
    public boolean keepState;
    public boolean paused;
    public int showState;
    public int playMode;

    public IMediaPlayer.OnPreparedListener onPreparedListener;
    public IMediaPlayer.OnCompletionListener onCompletionListener;
    public IMediaPlayer.OnErrorListener onErrorListener;
    public IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) {
        super(context);
        init(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                }
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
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

    /**
     * 按当前 uri 新建播放器并异步准备
     */
    public void openVideo() {
        if (uri == null) {
            return;
        }
        release(false);
        IjkMediaPlayer player = new IjkMediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            currentState = STATE_PREPARED;
            isPrepared = true;
            originalLength = (int) mp.getDuration();
            if (mediaController != null) {
                mediaController.setEnabled(true);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            if (seekWhenPrepared != 0) {
                seekTo(seekWhenPrepared);
            }
            if (targetState == STATE_PLAYING) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            countListening();
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            completed = true;
            if (mediaController != null) {
                mediaController.onPlayCompleted();
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            countListening();
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                bufferingCount++;
            }
            return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        bufferPercentage = 0;
        try {
            player.setDataSource(getContext(), uri);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void prepare() {
        openVideo();
    }

    public void prepareVideo() {
        openVideo();
    }

    public void reopen() {
        openVideo();
    }

    public void resetPlayer() {
        release(true);
        openVideo();
    }

    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
        }
        completed = false;
    }

    public void setMediaController(IjkMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setEnabled(isInPlaybackState());
        }
    }

    public void detachController(boolean hide) {
        if (mediaController != null && hide) {
            mediaController.hide();
        }
        mediaController = null;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setFirstPlay(boolean firstPlay) {
        this.firstPlay = firstPlay;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setKeepState(boolean keepState) {
        this.keepState = keepState;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void stopPlayback() {
        countListening();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    public void stopVideo() {
        stopPlayback();
    }

    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            countListening();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    public void release() {
        release(true);
    }

    public void releasePlayer(boolean clearTargetState) {
        release(clearTargetState);
    }

    public void releasePlayer() {
        release(true);
    }

    private void keepPlayState() {
        boolean state = isPlaying();
        wasPlaying = state;
        wasPaused = !state;
        autoPlay = state;
        autoStart = state;
        playWhenReady = state;
        playWhenResumed = state;
        shouldResume = state;
        shouldStart = state;
        shouldPlayOnResume = state;
        shouldAutoPlay = state;
        resumePlay = state;
        resumeOnStart = state;
    }

    /**
     * 累计本次播放的时长
     */
    private void countListening() {
        if (playing) {
            long now = System.currentTimeMillis();
            listeningDuration += now - lastStartTime;
            lastPlayTime = now;
            lastListenTime = now;
            playing = false;
        }
    }

    public int getListenDuring() {
        countListening();
        if (isPlaying()) {
            lastStartTime = System.currentTimeMillis();
            playing = true;
        }
        return (int) listeningDuration;
    }

    /**
     * 播放中途被暂停、拖动或没有播完
     */
    public boolean isInterrupted() {
        return !completed || pausedTimes > 0 || changedPosition > 0;
    }

    public void suspend() {
        keepPlayState();
        if (isInPlaybackState()) {
            seekWhenPrepared = getCurrentPosition();
        }
        release(false);
    }

    public void resume() {
        openVideo();
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            completed = false;
            if (!playing) {
                lastStartTime = System.currentTimeMillis();
                if (listeningStartTime == 0) {
                    listeningStartTime = lastStartTime;
                    listenStartTime = lastStartTime;
                    startTimeMs = lastStartTime;
                }
                playing = true;
            }
        }
        playRequested = true;
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        keepPlayState();
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            countListening();
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            pausedTimes++;
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? (int) mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            long begin = System.currentTimeMillis();
            mediaPlayer.seekTo(msec);
            seekDuration += System.currentTimeMillis() - begin;
            seekTimeMs = msec;
            seekWhenPrepared = 0;
            if (msec != 0) {
                changedPosition++;
                changedPositionTimes++;
                seekCount++;
            }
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
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    public boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
