/*
 * A compact play/pause and seekbar control bar with no time labels that works like
 * IjkAudioController: it drives a MediaPlayerControl given through setMediaPlayer and is driven in
 * turn by its own handler, seek listener and click listener via the static accessors. Unlike
 * IjkAudioController, it starts with the button enabled, uses one icon per state whatever the
 * value of enabled, and disables the seekbar whenever playback is not running outside test mode.
 * Test mode ends when play is pressed, which posts a TestStateEvent on the Otto bus; onDetach
 * undoes the bus registration.
 */
package com.alvodex.stu.ijkplayer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;

import app.util.Logger;
import app.student.core.event.PlaybackResetEvent;
import app.student.core.event.TestStateEvent;

import java.util.Formatter;
import java.util.Locale;

public class IjkAudioControllerInRoom extends LinearLayout implements OnCourseActionListener{
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    @BindView(R.id.mediacontroller_play_pause)
    public ImageView mPauseButton;
    @BindView(R.id.mediacontroller_seekbar)
    public SeekBar mProgress;
    public Context context;
    public View rootView;
    public View placeholderView;
    /**
     * Read by onPlaybackComplete to decide whether the button stays usable after a test ends.
     */
    public boolean ready = false;
    public boolean testing;

    /**
     * Here it only chooses the seekbar thumb in createView and is logged; the icons do not depend
     * on it.
     */
    public boolean enabled;

    public StringBuilder formatBuilder;
    public Formatter formatter;

    /**
     * Reuses IjkAudioController's play/pause listener interface.
     */
    public IjkAudioController.Callback statusCallback;

    public MediaController.MediaPlayerControl mediaPlayer;
    // progress updates are skipped while this is set
    public boolean dragging;

    /**
     * Created before the constructor body runs, so createView can attach them and send the first
     * message 2.
     */
    public final Handler handler = new RoomProgressHandler(this);
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new RoomSeekListener(this);
    public final View.OnClickListener playClickListener = new RoomClickListener(this);

    public IjkAudioControllerInRoom(Context context) {
        super(context);
        init(context);
    }

    public IjkAudioControllerInRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // accessors used by the listeners and the progress handler
    public static void performTogglePlayPause(IjkAudioControllerInRoom room) {
        room.togglePlayPause();
    }

    public static Handler getProgressHandler(IjkAudioControllerInRoom room) {
        return room.handler;
    }

    public static MediaController.MediaPlayerControl getPlayerControl(IjkAudioControllerInRoom room) {
        return room.mediaPlayer;
    }

    public static int performUpdateProgress(IjkAudioControllerInRoom room) {
        return room.updateProgress();
    }

    public static void performRefreshState(IjkAudioControllerInRoom room) {
        room.refreshState();
    }

    private void init(Context context) {
        this.context = context;
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        rootView = createView();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(rootView, params);
    }

    /**
     * Toggles the player, notifies the callback afterwards, and shows the icon for the opposite
     * action; starting while testing ends test mode at once.
     */
    private void togglePlayPause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            IjkAudioController.Callback statusCallback = this.statusCallback;
            if (statusCallback != null)
                statusCallback.onPause();
            updatePlayIcon();
        } else {
            mediaPlayer.start();
            IjkAudioController.Callback statusCallback = this.statusCallback;
            if (statusCallback != null)
                statusCallback.onPlay();
            updatePauseIcon();
            if (testing) {
                onPlaybackComplete();
            }
        }
    }

    /**
     * The button starts enabled and the seekbar disabled, so play works before any state call
     * while seeking does not.
     */
    private View createView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view= inflater.inflate(R.layout.audio_controller_inroom, null);
        ButterKnife.bind(this, view);
        OttoManager.register(this);
        mProgress.setOnSeekBarChangeListener(seekBarListener);
        mPauseButton.setOnClickListener(playClickListener);

        mPauseButton.setEnabled(true);
        enabled = true;

        updatePauseIcon();

        mProgress.setMax(1000);
        mProgress.setEnabled(false);
        // enabled is true at this point, so the coloured thumb is always used.
        mProgress.setThumb(context.getResources().getDrawable(enabled ?
                R.drawable.icon_audio_controller_now : R.drawable.icon_audio_controller_now_gray));

        handler.sendEmptyMessage(2);
        return view;
    }

    /**
     * A single pause icon is used whether or not the controller is enabled; enabled is only
     * logged.
     */
    private void updatePauseIcon() {
        Logger.logInfo(enabled);
        if (mPauseButton != null)
            mPauseButton.setImageResource(R.drawable.icon_audio_controller_pause_inroom);
    }

    private void updatePlayIcon() {
        if (mPauseButton != null)
            mPauseButton.setImageResource(R.drawable.icon_audio_controller_play_inroom);
    }

    /**
     * Same 0–1000 scaling as IjkAudioController without label updates: position 45 000 of 180 000
     * ms gives 250. It returns 0 with no view change when there is no player or the user is
     * dragging.
     */
    private int updateProgress() {
        if (mediaPlayer == null || dragging) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (mProgress != null) {
            if (duration > 0) {
                // use long to avoid overflow
                mProgress.setProgress((int) (1000L * position / duration));
            }
            int percent = mediaPlayer.getBufferPercentage();
            mProgress.setSecondaryProgress(percent * 10);
        }

        return position;
    }

    /**
     * Disables the seekbar, enables the button only if ready was set, then posts a TestStateEvent
     * with testing false.
     */
    private void onPlaybackComplete() {
            if (mProgress != null && mPauseButton != null) {
                mProgress.setEnabled(false);
                if (ready) {
                    mPauseButton.setEnabled(true);
                    enabled = true;
                } else {
                    mPauseButton.setEnabled(false);
                    enabled = false;
                }
            }
        testing = false;
        TestStateEvent flagHolder = new TestStateEvent();
        flagHolder.setTesting(testing);
        OttoManager.getInstance().post(flagHolder);
    }

    /**
     * Does nothing without a view, button and player; otherwise it matches the icon to isPlaying
     * and queues message 2 again.
     */
    private void refreshState() {
        if (rootView == null || mPauseButton == null || mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            updatePauseIcon();
        } else {
            updatePlayIcon();
        }

        handler.sendEmptyMessage(2);
    }


    /**
     * Must be called once the controller is finished with, to undo the bus registration made in
     * createView.
     */
    public void onDetach() {
        OttoManager.unregister(this);
    }

    public IjkAudioController.Callback getCallback() {
        return statusCallback;
    }

    public void setCallback(IjkAudioController.Callback statusCallback) {
        this.statusCallback = statusCallback;
    }

    /**
     * 传入 MediaController.MediaPlayerControl
     */
    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Goes through onStateChanged with ready false, which sets enabled to true, so enabled is set
     * back to false afterwards; the button's own enabled state is not touched here.
     */
    @Override
    public void setTest(boolean testing) {
        onStateChanged(testing,false);
        enabled = false;
    }

    @Override
    public void update() {
        refreshState();
    }

    /**
     * Treats the player as not playing, so the seekbar is always disabled and the play icon shown.
     */
    @Override
    public void onStateChanged(boolean testing, boolean ready) {
        onStateChanged(testing,false,ready);
    }

    /**
     * The seekbar is enabled only when playing outside test mode; every other case disables it and
     * shows the play icon.
     */
    @Override
    public void onStateChanged(boolean testing, boolean playing, boolean ready) {
        this.testing = testing;
        // 状态改变 重置
        this.enabled = true;
        this.ready = ready;
        if (mPauseButton != null) {
            if (!testing) {
                if (playing) {
                    mProgress.setEnabled(true);
                    updatePauseIcon();
                }else {
                    mProgress.setEnabled(false);
                    updatePlayIcon();
                }
            } else {
                mProgress.setEnabled(false);
                updatePlayIcon();
            }
        }
    }

    /**
     * Cancels message 2, shows the play icon and rewinds to 0 with an immediate progress redraw;
     * an IllegalArgumentException is logged so the PlaybackResetEvent below is still posted.
     */
    @Override
    public void onPlaybackReset() {
        try {
            handler.removeMessages(2);
            updatePlayIcon();
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(0);
                updateProgress();
            }
        } catch (IllegalArgumentException e) {
            Logger.logInfo("already removed");
        }
        OttoManager.getInstance().post(new PlaybackResetEvent());
    }

    @Override
    public void onTogglePlay() {
        togglePlayPause();
    }

    @Override
    public void onProgressUpdate() {
        updateProgress();
    }

    /**
     * Leaves test mode and enables both controls without redrawing the icons.
     */
    public void enableControls() {
        testing = false;
        mProgress.setEnabled(true);
        mPauseButton.setEnabled(true);
        enabled = true;
    }

    public void enableButton() {
        mPauseButton.setEnabled(true);
        enabled = true;
    }

    private String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);
        Logger.logError("时间："+"timeMs "+timeMs+"hours "+hours+"  minutes "+minutes+" seconds "+seconds);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
