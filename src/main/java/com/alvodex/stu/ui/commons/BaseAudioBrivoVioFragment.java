/*
 * Plays one audio source through an AndroidMediaPlayer and exposes it to a MediaControlView as a
 * MediaController.MediaPlayerControl. setAudioPath or setAudioUri stores the source and calls
 * openAudio. openAudio releases any earlier player, takes music-stream audio focus and starts
 * asynchronous preparation with the shared prepared and completion listeners. currentState records
 * what the player can do now, and targetState records the last start or pause request.
 * isInPlaybackState gates start, pause, seeking and position queries, so a missing, failed or
 * still-preparing player is never driven. After each start or pause, an attached controller is
 * refreshed 100 ms later.
 */
package com.alvodex.stu.ui.commons;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.MediaController;

import com.alvodex.stu.CommApplication;

import app.core.speech.InteractCompletionListener;
import app.core.speech.InteractPreparedListener;

import app.log.CrashReporter;

import app.widget.MediaControlView;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

import rx.Observable;

public abstract class BaseAudioBrivoVioFragment extends BaseCourseBrivoVioFragment
        implements MediaController.MediaPlayerControl {
    public Uri audioUri;
    public Map<String, String> headers;
    public MediaControlView controller;
    /**
     * When above zero, getDisplayPosition multiplies the duration by this value instead of reading
     * the live position; zero selects the live position.
     */
    public int playPercent = 0;
    /**
     * Set only when pause() actually paused a playing player, and cleared when pause() found a
     * ready player already not playing.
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
     * currentState is what the player is in now; targetState is the last state asked for by start
     * or pause, recorded even when the player could not act yet.
     */
    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;
    /**
     * Position in ms asked for by seekTo before the player was ready; each new source and each
     * seek that reaches the player reset it to 0.
     */
    public int seekWhenPrepared;
    public IMediaPlayer mediaPlayer;


    /**
     * Example: a duration of 60000 and playPercent 2 give 120000; with playPercent 0 the live
     * position is returned, which is 0 before preparation ends.
     */
    public int getDisplayPosition() {
        if(playPercent>0){
            return getDuration()*playPercent;
        }else {
            return getCurrentPosition();
        }
    }

    /**
     * True only for a ready player that a real pause stopped, so a released or preparing player
     * never reports a user pause.
     */
    public boolean isPausedByUser() {
        return isInPlaybackState() && pausedByUser;
    }
    /**
     * Stores the controller and configures it at once only if a player already exists; otherwise
     * the next openAudio configures it through updateController(false).
     */
    public void attachControllerWithFlags(MediaControlView mediaController, boolean testFlag, boolean startFlag, boolean pauseFlag) {
        this.controller = mediaController;
        updateControllerWithFlags(testFlag, startFlag, pauseFlag);
    }
    public void attachController( MediaControlView mediaController,  boolean testFlag) {
        this.controller = mediaController;
        updateController(testFlag);
    }

    /**
     * Resets and releases the player and drops audio focus, but leaves targetState unchanged; does
     * nothing when no player exists.
     */
    public void releaseAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            manager.abandonAudioFocus(null);
        }
    }
    /**
     * Unlike releaseAudio, this stops playback before releasing and also clears targetState, and
     * it gets the AudioManager from the application context.
     */
    public void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
            AudioManager am = (AudioManager) CommApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }
    /**
     * Needs both a player and a controller; the controller is enabled only while isInPlaybackState
     * holds, so during preparation it is attached but disabled.
     */
    public void updateControllerWithFlags(boolean testFlag, boolean startFlag, boolean pauseFlag) {
        if (mediaPlayer != null && controller != null) {
            controller.setMediaPlayer(this);
            controller.setEnabled(isInPlaybackState());
            controller.setControlStateFull(testFlag, startFlag, pauseFlag);
        }
    }
    public void updateController(boolean testFlag) {
        if (mediaPlayer != null && controller != null) {
            controller.setMediaPlayer(this);
            controller.setEnabled(isInPlaybackState());
            controller.setTest(testFlag);
        }
    }
    public void setAudioPath(String audioUrl) {
        this.setAudioUri(Uri.parse(audioUrl));
    }

    public void setAudioUri(Uri uri) {
        setSource(uri,null);
    }

    /**
     * headers is null on every path shown here and is not handed to the player; clearing
     * seekWhenPrepared keeps a seek meant for the previous source from carrying over.
     */
    private void setSource(Uri uri, Map<String, String> headers) {
        this.audioUri = uri;
        this.headers = headers;
        seekWhenPrepared = 0;
        openAudio();
    }
    private void openAudio() {
        // A null source leaves any current player untouched.
        if(audioUri==null){
            return;
        }
        // The earlier player is released before a new one is built, so only one player is held at
        // a time.
        releaseAudio();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null,AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        try {
            mediaPlayer = new AndroidMediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setDataSource(audioUri.toString());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once, and currentState stays PREPARING until something else
            // changes it; meanwhile start, pause and seekTo only record requests.
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
            updateController(false);
        } catch (IOException ex) {
            // The new player stays assigned, but ERROR makes isInPlaybackState false, so it is
            // never started.
            currentState = STATE_ERROR;
        }
    }

    /**
     * Both listeners are built with this fragment when it is constructed and are attached to each
     * new player in openAudio.
     */
    public IMediaPlayer.OnPreparedListener preparedListener = new InteractPreparedListener(this);


    public IMediaPlayer.OnCompletionListener completionListener = new InteractCompletionListener(this);

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            if (controller != null) {
                // The controller refresh is delayed 100 ms and goes through applyIoSchedulers; any
                // error is passed to CrashReporter.
                Observable.timer(100L, TimeUnit.MILLISECONDS)
                        .compose(applyIoSchedulers())
                        .subscribe(aLong ->{
                           controller.update();
                        },CrashReporter::reportException);
            }
        }
        // Set even when the player is not ready, in which case nothing else changes.
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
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
        // As in start, the request is kept in targetState even when no player is ready, and
        // pausedByUser is then left as it was.
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            // The player's long millisecond duration is narrowed to int; -1 stands for no duration
            // until the player is ready.
            return (int) mediaPlayer.getDuration();
        }

        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int time) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(time);
            // Once the seek reaches a ready player, no pending position is kept.
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = time;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /**
     * This control reports 0 for buffering and session id and false for pausing and both seek
     * directions.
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
     * Playable means PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED; a null player or ERROR, IDLE
     * or PREPARING gives false.
     */
    private boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }

}
