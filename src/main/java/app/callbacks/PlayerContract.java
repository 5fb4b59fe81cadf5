/*
 * Declares the playback operations offered to callers: path and source type setup, play, pause,
 * seek, timing queries as raw milliseconds or formatted text, a playlist, and completion and error
 * listeners. PlayerPresenter implements it, delegating most calls to its PlaybackController.
 */
package app.callbacks;

import android.media.MediaPlayer;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface PlayerContract {

    void setPath(String path);

    void pause();

    void play();

    void seekTo2(int i);

    String getPath();

    String getDurationText();

    void reset();

    void setSourceType(int i);

    void jumpTo(int startTime);

    void setOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener);

    void setPlaybackSpeed(int speed);

    void start();

    void stop();

    int getCurrentPosition();

    String getCurrentTime();


    int getDuration();


    void setPlaylist(List<String> playlist);

    boolean isPlaying();


    boolean isLooping();


    void next();


    void previous();

    void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener);
}
