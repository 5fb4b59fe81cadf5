/*
 * An audio player control: a play button, a seek bar and two time labels, all tied to a
 * MediaPlayer that reads the source string. The XML constructor marks the view as external and
 * uses it as its own root. The source constructor inflates the control layout and wraps it in a
 * popup window. The source constructor and setSource both end in bindViews, which finds the
 * controls and creates and prepares a new player. While playing, a timer task built with this
 * controller runs every 100 ms, and the static access methods let outside helper classes reach
 * private members.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.common.widget.AudioHandler;
import app.common.widget.SeekBarListener;
import app.common.widget.ProgressTimerTask;
import app.log.CrashReporter;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioController extends LinearLayout {
    /**
     * Replaced by setSource with the caller's context.
     */
    public Context context;
    public String source = "";
    public View rootView;
    public TextView currentTimeText;
    public TextView remainTimeText;
    public SeekBar seekBar;
    public MediaPlayer mediaPlayer;
    public ImageButton playButton;
    /**
     * 歌曲总时长
     */

    public int duration;
    //用来管理进度条的定时器
    public Timer progressTimer;
    public TimerTask progressTask;
    /***
     * 当前播放位置
     */
    public int position;
    public PopupWindow popupWindow;
    /**
     * Decides what startPlayback does: while true it resumes, otherwise it resets and prepares
     * again. Only pausePlayback sets it to true; startPlayback, stopPlayback and setSource clear
     * it.
     */
    public boolean paused;
    /**
     * True only after the XML constructor, which skips the popup window and leaves rootView as
     * this view.
     */
    public boolean external = false;
    /**
     * Message code that stopPlayback and releasePlayer remove from the handler.
     */
    public final int progressMessageWhat = 1;
    public Handler handler = new AudioHandler(this);

    public AudioController(Context context) {
        super(context);
        this.context = context;
    }

    // 以下静态方法供外部回调类访问
    public static void accessUpdateProgress(AudioController controller) {
        controller.updateProgress();
    }

    public static void accessUpdateTimeLabels(AudioController controller) {
        controller.updateTimeLabels();
    }

    public static MediaPlayer accessMediaPlayer(AudioController controller) {
        return controller.mediaPlayer;
    }

    public static boolean accessPaused(AudioController controller) {
        return controller.paused;
    }

    public static Handler accessHandler(AudioController controller) {
        return controller.handler;
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepare();
        } catch (Exception e) {
            // A failed prepare is only reported; the player object stays assigned and the
            // listeners below are still attached.
            CrashReporter.reportException(e);
        }
        //歌曲准备好以后的监听器
        mediaPlayer.setOnPreparedListener(mp -> {
            //歌曲准备好以后拿到歌曲的总时长
            duration = mediaPlayer.getDuration();
            seekBar.setMax(duration);
        });

        // On completion the timer stops and the play button, seek bar, position and labels go back
        // to the start.
        mediaPlayer.setOnCompletionListener(mp -> {
            //停止播放的时候
            stopProgressTimer();
            onPlaybackComplete();
        });


    }

    public AudioController(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = this;
        external = true;
        this.context = context;
    }

    public AudioController(Context context, String source) {
        super(context);
        this.context = context;
        this.source = source;
        inflateControls();
        if (!external) {
            initPopupWindow();
        }
        bindViews(rootView);
    }

    private void initPopupWindow() {
        // 创建对应的PopupWindow,rootView也可以通过inflate来获得
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置焦点
        popupWindow.setFocusable(false);
        // 设置背景(使用Transparent背景达到联动透明的效果)
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        // 设置点击外侧关闭PopupWindow
        popupWindow.setOutsideTouchable(true);
    }

    private void inflateControls() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null parent, inflate attaches the layout to this view and returns this view,
        // so rootView becomes the controller itself.
        rootView = inflater.inflate(R.layout.remote_audio_controller, this);
        //实例化之后才能拿到播放按钮
    }

    private void bindViews(View rootView) {
        playButton = (ImageButton) rootView.findViewById(R.id.ib_play);
        seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        currentTimeText = (TextView) rootView.findViewById(R.id.tv_current_time);
        remainTimeText = (TextView) rootView.findViewById(R.id.tv_remain_time);

        // Labels are filled before the player exists; when duration is 0 they read 00:00.
        updateTimeLabels();

        initMediaPlayer();

    }

    private void onPlaybackComplete() {

        updatePlayButton(false);
        seekBar.setProgress(0);
        position = 0;
        updateTimeLabels();
    }

    /**
     * 更新播放时间
     */
    private void updateTimeLabels() {
        if (duration == 0) {
            currentTimeText.setText("00:00");
            remainTimeText.setText("00:00");
        } else {
            currentTimeText.setText(formatTime(position));
            // Example: a duration of 185000 and a position of 65000 show 01:05 and -02:00.
            remainTimeText.setText("-" + formatTime(duration - position));
        }
    }

    /**
     * 格式化时间
     *
     * @param timeMs 时间的毫秒值
     * @return 时间字符串
     */
    private String formatTime(int timeMs) {
        //毫秒转为秒
        int totalSeconds = timeMs / 1000;
        int totalM = totalSeconds / 60;
        int totalS = totalSeconds % 60;
        // Minutes wrap at 60. For example, 3725000 ms gives 3725 s, which is 62 minutes and 5
        // seconds, shown as "02:05".
        int minutes = totalM % 60;
        String stringS = (totalS < 10) ? "0" + totalS : Long.toString(totalS);
        String stringM = (minutes < 10) ? "0" + minutes : Long.toString(minutes);
        return stringM + ":" + stringS;
    }

    /**
     * 切换按钮的播放状态
     *
     * @param isPlay true为播放，false为暂停
     */
    private void updatePlayButton(boolean isPlay) {
        if (playButton != null) {
            if (isPlay) {
                playButton.setImageResource(R.drawable.remote_mediacontroller_pause);
            } else {
                playButton.setImageResource(R.drawable.remote_mediacontroller_play);
            }
        }
    }

    private void startProgressTimer() {
        // Stopping first keeps one timer at most, even when start is called twice.
        stopProgressTimer();
        progressTimer = new Timer();
        progressTask = new ProgressTimerTask(this);
        // The first run has no delay, and the task then repeats every 100 ms.
        progressTimer.schedule(progressTask, 0, 100);
    }

    /**
     * 取消计时器
     */
    private void stopProgressTimer() {
        // Both are nulled after cancelling, so repeat calls do nothing.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /****
     * 进度更新放在计时器中
     */
    private void updateProgress() {
        //用来更新播放中时长
        position = mediaPlayer.getCurrentPosition();
        seekBar.setProgress(position);
    }

    public void seekToFraction(double fraction) {
        if (mediaPlayer != null && seekBar != null) {
            // The seek bar max is the duration in ms. For example, a max of 200000 and a fraction
            // of 0.25 seek to 50000.
            mediaPlayer.seekTo((int) (seekBar.getMax() * fraction));
        }
    }

    public void resetPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    /**
     * Stops without releasing, so bindViews is not needed again; with paused cleared, the next
     * start re-prepares from the beginning.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            paused = false;
            mediaPlayer.stop();
            stopProgressTimer();
            onPlaybackComplete();
            if (handler != null) {
                handler.removeMessages(progressMessageWhat);
            }
        }


    }

    public void setSource(Context activity, String fp) {
        context = activity;
        source = fp;
        // The layout is inflated only if the controls were never bound.
        if (playButton == null) {
            inflateControls();
        }
        if (!external) {
            initPopupWindow();
        }
        // The old player is released before bindViews creates a new one for the new source.
        releasePlayer();
        paused = false;
        bindViews(rootView);


    }

    public void pausePlayback() {
        if (mediaPlayer != null) {
            // The progress timer keeps running while paused, which is why resuming does not
            // schedule it again.
            mediaPlayer.pause();
            paused = true;
            updatePlayButton(false);
        }


    }

    public void startPlayback() {
        if (mediaPlayer != null) {
            updatePlayButton(true);
            if (paused) {
                mediaPlayer.start();
                paused = false;
            } else {
                // Any start that is not a resume resets the player and prepares the source again,
                // so playback begins at zero. Only IOException is caught here, and it puts the
                // button back to play.
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(source);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    startProgressTimer();
                    paused = false;
                } catch (IOException e) {
                    updatePlayButton(false);
                    CrashReporter.reportException(e);
                }

            }
        }
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Once this is null, every other player method becomes a no-op until bindViews runs
            // again.
            mediaPlayer = null;
            stopProgressTimer();
            if (handler != null) {
                handler.removeMessages(progressMessageWhat);
            }
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        } else {
            return false;
        }
    }


}
