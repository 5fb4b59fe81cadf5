/*
 * Plays one audio source through an IjkMediaPlayer held in mediaPlayer4 and exposes it to a
 * MediaControlView as a MediaController.MediaPlayerControl. buildDiffBeans or setAudioUri stores
 * the source and calls openAudio. openAudio first runs recordMacReadUsage to release any earlier
 * player and drop focus, then takes music-stream focus and starts asynchronous preparation with
 * the shared listeners. currentState records what the player can do now, and targetState records
 * the last start or pause request. isInPlaybackState gates start, pause, seeking and position
 * queries, so a missing, failed or preparing player is never driven. Attached controllers are
 * enabled only in playable states and refreshed 100 ms after each start or pause.
 */
package com.alvodex.stu.ui.commons;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.MediaController;

import com.alvodex.stu.CommApplication;

import app.core.speech.AudioCompletionListener;
import app.core.speech.AudioPreparedListener;

import app.log.CrashReporter;

import app.widget.MediaControlView;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import rx.Observable;

public abstract class BaseAudioFragment extends BaseCourseFragment
        implements MediaController.MediaPlayerControl {
    public Uri audioUri;
    public Map<String, String> headers;
    public MediaControlView controller;
    /**
     * When above zero, loadIntegrationConfig returns the duration multiplied by this value; zero
     * makes it return the live position.
     */
    public int playPercent = 0;
    /**
     * True only after pause() stopped a playing player; a pause() on a ready but idle player
     * clears it.
     */
    public boolean pausedByUser = false;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * currentState follows the player; targetState keeps the last start or pause request, recorded
     * even when the player could not act on it.
     */
    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;
    /**
     * Millisecond position saved by seekTo while the player is not ready; cleared by a new source
     * or a seek that reaches the player.
     */
    public int seekWhenPrepared;
    public IMediaPlayer mediaPlayer4;


    /**
     * Notifies the controller only when both it and a player exist.
     */
    public void defaultTextColor() {
        if(mediaPlayer4!=null&&controller!=null){
            controller.onPlaybackChanged();
        }
    }
    /**
     * Example: a duration of 90000 with playPercent 3 gives 270000; with playPercent 0 it is the
     * live position, or 0 before the player is ready.
     */
    public int loadIntegrationConfig() {
        if(playPercent>0){
            return getDuration()*playPercent;
        }else {
            return getCurrentPosition();
        }
    }

    /**
     * Requires a ready player as well as a recorded user pause, so a released or preparing player
     * returns false.
     */
    public boolean loadSpeechResultStandard() {
        return isInPlaybackState() && pausedByUser;
    }
    /**
     * Keeps the controller and configures it now only if a player exists; otherwise openAudio
     * later configures it through updateController(false).
     */
    public void attachControllerWithFlags(MediaControlView mediaController, boolean testFlag, boolean startFlag) {
        this.controller = mediaController;
        updateControllerWithFlags(testFlag, startFlag);
    }
    public void attachController( MediaControlView mediaController,  boolean testFlag) {
        this.controller = mediaController;
        updateController(testFlag);
    }

    /**
     * Resets and releases the player and drops audio focus, but keeps targetState; a no-op when no
     * player exists.
     */
    public void recordMacReadUsage(){
        if (mediaPlayer4 != null) {
            mediaPlayer4.reset();
            mediaPlayer4.release();
            mediaPlayer4 = null;
            currentState = STATE_IDLE;
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            manager.abandonAudioFocus(null);
        }
    }
    /**
     * Stops before releasing, clears targetState as well, and uses the application context for the
     * AudioManager.
     */
    public void stopAudio() {
        if (mediaPlayer4 != null) {
            mediaPlayer4.stop();
            mediaPlayer4.release();
            mediaPlayer4 = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
            AudioManager am = (AudioManager) CommApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }
    /**
     * Both player and controller must exist; the controller is enabled only in playable states, so
     * it stays disabled while preparing.
     */
    public void updateControllerWithFlags(boolean testFlag, boolean startFlag) {
        if (mediaPlayer4 != null && controller != null) {
            controller.setMediaPlayer(this);
            controller.setEnabled(isInPlaybackState());
            controller.setControlState(testFlag, startFlag);
        }
    }
    public void updateController(boolean testFlag) {
        if (mediaPlayer4 != null && controller != null) {
            controller.setMediaPlayer(this);
            controller.setEnabled(isInPlaybackState());
            controller.setTest(testFlag);
        }
    }
    public void buildDiffBeans(String audioUrl) {
        this.setAudioUri(Uri.parse(audioUrl));
    }

    public void setAudioUri(Uri uri) {
        setSource(uri,null);
    }

    /**
     * headers is null on every path shown here and is never given to the player; resetting
     * seekWhenPrepared drops any seek meant for an earlier source.
     */
    private void setSource(Uri uri, Map<String, String> headers) {
        this.audioUri = uri;
        this.headers = headers;
        seekWhenPrepared = 0;
        openAudio();
    }
    private void openAudio() {
        // Without a source, any current player is left as it is.
        if(audioUri==null){
            return;
        }
         // The previous player is released first, so only one player is held at a time.
         recordMacReadUsage();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null,AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        try {
            mediaPlayer4 = new IjkMediaPlayer();
            mediaPlayer4.setOnPreparedListener(preparedListener);
            mediaPlayer4.setOnCompletionListener(completionListener);
            mediaPlayer4.setDataSource(audioUri.toString());
            mediaPlayer4.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation finishes asynchronously and currentState stays PREPARING until changed
            // elsewhere, so requests made meanwhile are only recorded.
            mediaPlayer4.prepareAsync();
            currentState = STATE_PREPARING;
            updateController(false);
        } catch (IOException ex) {
            // The new player stays in mediaPlayer4, but ERROR keeps isInPlaybackState false so it
            // is never driven.
            currentState = STATE_ERROR;
        }
    }

    /**
     * Built with this fragment at construction and attached to every new player by openAudio.
     */
    public IMediaPlayer.OnPreparedListener preparedListener = new AudioPreparedListener(this);


    public IMediaPlayer.OnCompletionListener completionListener = new AudioCompletionListener(this);

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer4.start();
            currentState = STATE_PLAYING;
            if (controller != null) {
                // The controller update runs 100 ms later through applyIoSchedulers, with errors
                // reported to CrashReporter.
                Observable.timer(100L, TimeUnit.MILLISECONDS)
                        .compose(applyIoSchedulers())
                        .subscribe(aLong ->{
                           controller.update();
                        },CrashReporter::reportException);
            }
        }
        // Recorded even when the player is not ready, which then is the only change.
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer4.isPlaying()) {
                mediaPlayer4.pause();
                currentState = STATE_PAUSED;
                pausedByUser = true;
            } else {
                pausedByUser = false;
            }

            if (controller != null) {
                Observable.timer(100L, TimeUnit.MILLISECONDS)
                        .compose(applyIoSchedulers())
                        .subscribe(aLong -> controller.update(), CrashReporter::reportException);
            }

        }
        // Recorded whether or not a ready player existed; without one, pausedByUser keeps its
        // earlier value.
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            // The long millisecond duration is cast to int; -1 is returned until the player is
            // ready.
            return (int) mediaPlayer4.getDuration();
        }

        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer4.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int time) {
        if (isInPlaybackState()) {
            mediaPlayer4.seekTo(time);
            // A seek that reached a ready player leaves nothing pending.
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = time;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer4.isPlaying();
    }

    /**
     * This control reports 0 buffer percentage and session id and refuses pausing and seeking in
     * both directions.
     */
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Playable means PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED; a null mediaPlayer4 or
     * ERROR, IDLE or PREPARING returns false.
     */
    private boolean isInPlaybackState() {
        return (mediaPlayer4 != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }

}
