package com.alvodex.stu.ijkplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

import java.util.Locale;

import app.audio.StepCallback;

/**
 * 视频控制栏：播放/暂停、进度条、时间和全屏按钮
 */
public class IjkMediaController extends LinearLayout {

    public ImageButton mPauseButton;
    public TextView mTime;
    public SeekBar mProgress;
    public ImageView ivFull;

    public MediaController.MediaPlayerControl mediaPlayer;
    public StepCallback callback;
    public boolean dragging;
    public boolean fullScreen;
    public boolean canClickFullOrSmallButton = true;
    public int listenCount;

    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                updatePausePlay();
            }
            postDelayed(this, 500);
        }
    };

    public IjkMediaController(Context context) {
        super(context);
        init(context);
    }

    public IjkMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageButton pauseButton = new ImageButton(context);
        pauseButton.setId(R.id.mediacontroller_play_pause);
        pauseButton.setBackgroundColor(Color.TRANSPARENT);
        addView(pauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        SeekBar seekBar = new SeekBar(context);
        seekBar.setId(R.id.mediacontroller_seekbar);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView time = new TextView(context);
        time.setId(R.id.mediacontroller_time);
        addView(time, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ImageView full = new ImageView(context);
        full.setId(R.id.iv_full);
        full.setImageResource(R.drawable.icon_video_full_screen);
        addView(full, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);

        mProgress.setMax(1000);
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mediaPlayer != null) {
                    long position = (long) mediaPlayer.getDuration() * progress / 1000L;
                    mediaPlayer.seekTo((int) position);
                    showTime((int) position, mediaPlayer.getDuration());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                updateProgress();
            }
        });
        mPauseButton.setOnClickListener(v -> doPauseResume());
        ivFull.setOnClickListener(v -> {
            if (!canClickFullOrSmallButton) {
                return;
            }
            if (fullScreen) {
                exitFullScreen();
            } else {
                enterFullScreen();
            }
        });
        updatePausePlay();
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        mediaPlayer = player;
        updatePausePlay();
    }

    public void setCallback(StepCallback callback) {
        this.callback = callback;
    }

    public void setCanClickFullOrSmallButton(boolean canClick) {
        canClickFullOrSmallButton = canClick;
    }

    public void setIvFullVisible(boolean visible) {
        ivFull.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setListenCount(int listenCount) {
        this.listenCount = listenCount;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mPauseButton != null) {
            mPauseButton.setEnabled(enabled);
            mProgress.setEnabled(enabled);
        }
    }

    /**
     * 播放时回调 onNext，暂停时回调 onPrevious
     */
    private void doPauseResume() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (callback != null) {
                callback.onPrevious();
            }
        } else {
            mediaPlayer.start();
            if (callback != null) {
                callback.onNext();
            }
        }
        updatePausePlay();
    }

    private void updatePausePlay() {
        boolean isPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
        mPauseButton.setImageResource(isPlaying ? R.drawable.remote_mediacontroller_pause
                : R.drawable.remote_mediacontroller_play);
    }

    public int updateProgress() {
        if (mediaPlayer == null || dragging) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (duration > 0) {
            mProgress.setProgress((int) (1000L * position / duration));
        }
        mProgress.setSecondaryProgress(mediaPlayer.getBufferPercentage() * 10);
        showTime(position, duration);
        return position;
    }

    public void updateProgress(int position) {
        setProgress(position);
    }

    /**
     * 按播放位置（毫秒）刷新进度条和时间
     */
    public void setProgress(int position) {
        if (dragging) {
            return;
        }
        int duration = mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        if (duration > 0) {
            mProgress.setProgress((int) (1000L * position / duration));
        }
        showTime(position, duration);
        updatePausePlay();
    }

    public void setPosition(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
        setProgress(position);
    }

    private void showTime(int position, int duration) {
        mTime.setText(formatTime(position) + "/" + formatTime(Math.max(duration, 0)));
    }

    private String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(progressTask);
        post(progressTask);
    }

    public void hide() {
        setVisibility(GONE);
        removeCallbacks(progressTask);
    }

    public void hideController() {
        hide();
    }

    public void onPlayCompleted() {
        if (mediaPlayer != null) {
            showTime(mediaPlayer.getDuration(), mediaPlayer.getDuration());
        }
        mProgress.setProgress(1000);
        updatePausePlay();
    }

    public void reset() {
        mProgress.setProgress(0);
        mProgress.setSecondaryProgress(0);
        showTime(0, mediaPlayer != null ? mediaPlayer.getDuration() : 0);
        updatePausePlay();
    }

    public void resetState() {
        reset();
    }

    public void resetController() {
        reset();
    }

    public void enterFullScreen() {
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fullScreen = true;
    }

    public void exitFullScreen() {
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fullScreen = false;
    }

    public void showFullScreen() {
        enterFullScreen();
    }

    public void showFullScreenMode() {
        enterFullScreen();
    }

    public void showSmallScreen() {
        exitFullScreen();
    }

    public void showNormalMode() {
        exitFullScreen();
    }

    public void switchToPortrait() {
        exitFullScreen();
    }

    private void setScreenOrientation(int orientation) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(orientation);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(progressTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressTask);
        super.onDetachedFromWindow();
    }

    public void release() {
        removeCallbacks(progressTask);
        mediaPlayer = null;
        callback = null;
    }

    public void releaseController() {
        release();
    }

    public void destroy() {
        release();
    }
}
