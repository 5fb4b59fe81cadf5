/*
 * A horizontal audio control bar that inflates a play/pause button, a seekbar and current/total
 * time labels, drives a MediaPlayerControl passed in through setMediaPlayer, and mirrors the
 * player's state in icons and progress. The progress handler, seek listener and click listener are
 * built with a reference to this controller and reach its private logic through the static
 * accessors. Until setMediaPlayer is called, toggling, progress and refresh do nothing. The
 * testing, ready and enabled flags decide whether the button and seekbar accept input and whether
 * coloured or grey icons show; onDetach must balance the Otto bus registration made during
 * construction.
 */
package com.alvodex.stu.ijkplayer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;

import app.util.Logger;
import app.widget.MediaControlView;
import app.student.core.event.PlaybackResetEvent;
import app.student.core.event.TestStateEvent;

import java.util.Formatter;
import java.util.Locale;

public class IjkAudioController extends LinearLayout implements OnCourseActionListener, MediaControlView {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    @BindView(R.id.mediacontroller_play_pause)
    public ImageButton mPauseButton;
    @BindView(R.id.mediacontroller_time_current)
    public TextView mCurrentTime;
    @BindView(R.id.mediacontroller_time_total)
    public TextView mEndTime;
    @BindView(R.id.mediacontroller_seekbar)
    public SeekBar mProgress;
    public Context context;
    public View rootView;
    public View placeholderView;
    /**
     * Decides whether the button comes back enabled when onPlaybackComplete ends a test; setTest
     * clears it and the onStateChanged overloads set it.
     */
    public boolean ready = false;
    /**
     * While true, pressing play starts the player and then immediately leaves test mode through
     * onPlaybackComplete.
     */
    public boolean testing;

    /**
     * Chooses the coloured or the grey icon set; onStateChanged sets it true without enabling the
     * button, so it can differ from the button's own enabled state.
     */
    public boolean enabled;

    public StringBuilder formatBuilder;
    public Formatter formatter;

    /**
     * Optional; when null, togglePlayPause changes the player without notifying anyone.
     */
    public Callback statusCallback;

    public MediaController.MediaPlayerControl mediaPlayer;

    // progress updates are skipped while this is set
    public boolean dragging;

    /**
     * Field initializers run before the constructor body, so all three objects exist when init()
     * calls createView and wires them to the views.
     */
    public final Handler handler = new ProgressHandler(this);
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new ProgressSeekListener(this);
    public final View.OnClickListener playClickListener = new PlayClickListener(this);

    public IjkAudioController(Context context) {
        super(context);
        init(context);
    }

    public IjkAudioController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // accessors used by the listeners and the progress handler
    public static void performTogglePlayPause(IjkAudioController controller) {
        controller.togglePlayPause();
    }

    public static Handler getProgressHandler(IjkAudioController controller) {
        return controller.handler;
    }

    public static MediaController.MediaPlayerControl getPlayerControl(IjkAudioController controller) {
        return controller.mediaPlayer;
    }

    public static int performUpdateProgress(IjkAudioController controller) {
        return controller.updateProgress();
    }

    public static void performRefreshState(IjkAudioController controller) {
        controller.refreshState();
    }

    public static String formatTimeFor(IjkAudioController controller, int timeMs) {
        return controller.formatTime(timeMs);
    }

    /**
     * The formatter is created before the layout is inflated, and the inflated view is then added
     * at full width with wrap-content height.
     */
    private void init(Context context) {
        this.context = context;
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        rootView = createView();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(rootView, params);
    }

    /**
     * Pauses a playing player or starts a stopped one, notifying the callback after the player
     * call, then shows the icon for the action now available: the play icon while paused and the
     * pause icon while playing.
     */
    private void togglePlayPause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // The field is read once into a local, so the null check and the call see the same
            // listener.
            Callback statusCallback = this.statusCallback;
            if (statusCallback != null) {
                statusCallback.onPause();
            }
            updatePlayIcon();
        } else {
            mediaPlayer.start();
            Callback statusCallback = this.statusCallback;
            if (statusCallback != null) {
                statusCallback.onPlay();
            }
            updatePauseIcon();
            if (testing) { // 如果正在测试
                onPlaybackComplete();
            }
        }
    }

    /**
     * Inflates without a parent, lets ButterKnife assign the four view fields, then registers this
     * controller on the Otto bus before wiring the listeners.
     */
    private View createView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.audio_controller, null);
        ButterKnife.bind(this, view);
        OttoManager.register(this);
        mProgress.setOnSeekBarChangeListener(seekBarListener);
        mPauseButton.setOnClickListener(playClickListener);

        // The button stays disabled and grey until enableButton, enableControls or a ready
        // onPlaybackComplete turns it on.
        mPauseButton.setEnabled(false);
        enabled = false;

        updatePauseIcon();

        // Progress is kept in thousandths of the duration; updateProgress scales the position into
        // this 0–1000 range.
        mProgress.setMax(1000);
        mProgress.setEnabled(false);
        // enabled was just set to false, so this always picks the grey thumb.
        mProgress.setThumb(context.getResources().getDrawable(enabled ?
                R.drawable.icon_audio_controller_now : R.drawable.icon_audio_controller_now_gray));

        handler.sendEmptyMessage(2);
        return view;
    }

    private void updatePauseIcon() {
        Logger.logInfo(enabled);
        if (mPauseButton != null)
            mPauseButton.setImageResource(enabled ? R.drawable.icon_audio_controller_pause : R.drawable.icon_audio_controller_pause_grey);
    }

    private void updatePlayIcon() {
        if (mPauseButton != null)
            mPauseButton.setImageResource(enabled ? R.drawable.icon_audio_controller_play : R.drawable.icon_audio_controller_play_grey);
    }

    /**
     * Returns 0 and leaves the views alone when there is no player or the user is dragging.
     * Example: position 90 000 ms with duration 180 000 ms gives 1000 * 90000 / 180000 = 500, the
     * middle of the bar; in int arithmetic 1000 * position would overflow past about 2 147 483 ms,
     * roughly 35.8 minutes.
     */
    private int updateProgress() {
        if (mediaPlayer == null || dragging) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (mProgress != null) {
            // A zero or negative duration leaves the primary progress unchanged, but the buffer
            // level and both labels are still updated.
            if (duration > 0) {
                // use long to avoid overflow
                mProgress.setProgress((int) (1000L * position / duration));
            }
            int percent = mediaPlayer.getBufferPercentage();
            // Scales the 0–100 buffer percentage to the 0–1000 bar, so 40 % becomes 400.
            mProgress.setSecondaryProgress(percent * 10);
        }

        if (mEndTime != null)
            mEndTime.setText(formatTime(duration));
        if (mCurrentTime != null)
            mCurrentTime.setText(formatTime(position));

        return position;
    }

    /**
     * Leaves test mode: the seekbar is disabled, the button is enabled only if ready was set, and
     * a TestStateEvent with testing false is posted on the Otto bus.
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
     * Needs the view, the button and a player; it syncs the icon with isPlaying and queues message
     * 2 on the progress handler again.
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
     * Balances OttoManager.register in createView; without this call the bus keeps a reference to
     * this view.
     */
    public void onDetach() {
        OttoManager.unregister(this);
    }

    public Callback getCallback() {
        return statusCallback;
    }

    public void setCallback(Callback statusCallback) {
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
     * Clears ready, so a test that ends afterwards leaves the button disabled unless
     * onStateChanged sets ready again. mProgress is used without a null check because binding
     * assigns it together with mPauseButton.
     */
    @Override
    public void setTest(boolean testing) {
        this.testing = testing;
        ready = false;
        if (mPauseButton != null) {

            if (!testing) {
                updatePauseIcon();
            } else {
                mProgress.setEnabled(false);
                updatePlayIcon();
            }
        }
    }

    @Override
    public void update() {
        refreshState();
    }

    /**
     * Example: 3 725 000 ms gives 3725 s, which is 1 h 2 min 5 s and is shown as "1:02:05"; 65 000
     * ms is shown as "01:05". Hours are not wrapped, so 25 hours is shown as "25:…".
     */
    private String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Formatter appends to the builder, so without this reset each result would contain every
        // earlier one.
        formatBuilder.setLength(0);
        Logger.logError("时间：" + "timeMs " + timeMs + "hours " + hours + "  minutes " + minutes + " seconds " + seconds);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * GONE rather than INVISIBLE, so the row closes up the space the labels used.
     */
    public void setTimeVisible(boolean visible) {
        mCurrentTime.setVisibility(visible ? VISIBLE : GONE);
        mEndTime.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets enabled to true whatever the button's own state, so the icon drawn next comes from the
     * coloured set.
     */
    @Override
    public void onStateChanged(boolean testing, boolean ready) {
        this.testing = testing;
        // 状态改变 重置
        this.enabled = true;

        this.ready = ready;
        if (mPauseButton != null) {
            if (!testing) {
                updatePauseIcon();
            } else {
                mProgress.setEnabled(false);
                updatePlayIcon();
            }
        }
    }

    /**
     * When not testing and not playing, the seekbar's enabled state is left unchanged; it is
     * switched on only while playing.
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
                } else {
                    updatePlayIcon();
                }
            } else {
                mProgress.setEnabled(false);
                updatePlayIcon();
            }
        }
    }

    /**
     * Stops message 2, shows the play icon, rewinds to 0 and redraws progress at once; an
     * IllegalArgumentException from these steps is logged and swallowed, so the PlaybackResetEvent
     * is still posted.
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
     * Leaves test mode and turns both controls on; the icons are not redrawn until the next
     * refresh or state change.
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

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * These MediaControlView entry points forward to the matching OnCourseActionListener handlers.
     */
    @Override
    public void setControlState(boolean testing, boolean ready) {
        onStateChanged(testing, ready);
    }

    @Override
    public void setControlStateFull(boolean testing, boolean playing, boolean ready) {
        onStateChanged(testing, playing, ready);
    }

    @Override
    public void onPlaybackChanged() {
        onPlaybackReset();
    }

    /**
     * Told by togglePlayPause just after the player has been paused or started.
     */
    public interface Callback {
        void onPlay();

        void onPause();
    }
}
