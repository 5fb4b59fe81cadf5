/*
 * Plays one audio file at a time through an IjkMediaPlayer owned by the inner PlaybackController,
 * which the constructor creates and most contract calls forward to. Callers set the path and
 * source type first. play() then hands the path to the controller, which opens a fresh player and
 * prepares it asynchronously. PreparedListener then applies any queued seek and starts playback if
 * the target state is playing. The controller tracks current and target state as integers, guards
 * position and duration queries with isInPlaybackState, and keeps a control view that defaults to
 * NoOpMediaControl. Source type 1 reads from app assets; any other value resolves the path to a
 * saved file.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.MediaController;

import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.util.Logger;
import app.util.StaticResources;
import app.widget.MediaControlView;

import com.alvodex.stu.CommApplication;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import rx.Observable;

public class PlayerPresenter extends BasePresenter implements PlayerContract {
    public static final String TAG = "MyPlayerPresenterImp";

    /**
     * Positions into the playlist, used by getPlaylistItem and indexInPlayOrder; rebuilt on every
     * setPlaylist.
     */
    public List<Integer> playOrder = new ArrayList<>();

    /**
     * Empty until setPath; openVideo reads it and, for file sources, resolves it through
     * StaticResources.getSaveFilePath.
     */
    public String path = "";
    /**
     * Read by resetPlayOrder as a position in playOrder. It is distinct from
     * PlaybackController.pendingSeek, which holds a queued seek time.
     */
    public int pendingSeek = 0;
    public List<String> playlist = new ArrayList<>();

    /**
     * Created in the constructor; every playback call of the contract goes through it.
     */
    public PlaybackController controller = null;

    public PlayerPresenter() {
        if (null == controller) {
            controller = new PlaybackController();
        }
    }

    @Override
    public void setPlaylist(List<String> playlist) {
        // The list is stored by reference, so later changes by the caller show through here, while
        // playOrder is rebuilt for its size at this moment.
        this.playlist = playlist;
        resetPlayOrder(true);
    }

    private boolean isPlaylistEmpty() {
        return playlist.size() == 0;
    }

    private int getPlaylistSize() {
        return playlist.size();
    }

    private String getPlaylistItem(int position) {
        // Throws IndexOutOfBoundsException when position is outside playOrder or the mapped index
        // is outside the playlist.
        return playlist.get(playOrder.get(position));
    }

    /**
     * Converts milliseconds to clock text, truncating partial seconds. 3725000 ms gives 3725 s,
     * which is 1 h 2 min 5 s, so "1:02:05"; 65000 ms gives "01:05". getDuration's -1 becomes 0
     * seconds and "00:00".
     */
    private String formatTime(int time) {
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        formatBuilder.setLength(0);

        // Hours appear only when non-zero; minutes are taken modulo 60 so the hour form stays
        // valid.
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Empties playOrder if it has entries, then refills it for the current playlist size; an empty
     * playlist leaves it empty.
     */
    private void resetPlayOrder(boolean clear) {
        if (!playOrder.isEmpty()) {
            // This read throws if pendingSeek is not a valid index in the old order.
            int currentlyPlaying = playOrder.get(pendingSeek);
            playOrder.clear();
        }
        // identity order: position i plays playlist entry i
        for (int i = 0; i < getPlaylistSize(); i++) {
            playOrder.add(i, i);
        }

    }

    /**
     * Returns -1 when the file is not in the playlist, because playOrder holds only non-negative
     * indices. With duplicate names, the first match wins.
     */
    private int indexInPlayOrder(String file) {
        int indexInPlaylist = playlist.indexOf(file);
        return playOrder.indexOf(indexInPlaylist);
    }

    @Override
    public int getCurrentPosition() {
        return controller.getCurrentPosition();
    }

    @Override
    public String getCurrentTime() {
        // Outside a playback state the position is 0, which formats as "00:00".
        return formatTime(controller.getCurrentPosition());
    }

    @Override
    public int getDuration() {
        return controller.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return controller.isPlaying();
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public void next() {

    }

    @Override
    public void previous() {

    }

    /**
     * Opened by SafeMediaPlayer.setSource for file sources and closed once its descriptor is
     * handed to the player.
     */
    public FileInputStream dataStream;
    /**
     * openVideo treats 1 as an asset and any other value as a saved file. SafeMediaPlayer handles
     * 0 as a file and 1 as an asset, and does nothing for 2.
     */
    public int sourceType;

    /**
     * Platform MediaPlayer that remembers whether pause was called, so a reload after a pause
     * skips prepare; it reads the presenter's path and sourceType.
     */
    private class SafeMediaPlayer extends MediaPlayer {
        public boolean pendingPause = false;

        @Override
        public void pause() throws IllegalStateException {
            // Set before delegating, so the flag is true even if super.pause throws
            // IllegalStateException.
            pendingPause = true;
            super.pause();
        }

        public boolean isPendingPause() {
            return pendingPause;
        }

        @Override
        public void reset() {
            // 重置播放器
            pendingPause = false;
            super.reset();
        }

        /**
         * reset clears the pause flag, so the reopened source is prepared and started again.
         */
        public void reloadSource() {
            reset();
            setSource(path);
        }


        @Override
        public void stop() throws IllegalStateException {
            pendingPause = false;
            super.stop();
        }

        /**
         * When pendingPause is set, prepare is skipped but start is still called.
         * IllegalStateException is caught and reported alongside IO and argument errors.
         */
        public void setSource(String path) {
            if (sourceType == 0) {
                try {
                    dataStream = new FileInputStream(StaticResources.getSaveFilePath(path));
                    setDataSource(dataStream.getFD());
                    // Closing right after setDataSource is allowed because the platform player
                    // keeps its own reference to the descriptor.
                    dataStream.close();
                    if (!pendingPause)
                        super.prepare();
                    super.start();
                } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                    CrashReporter.reportException(e);
                }
            } else if (sourceType == 1) {
                AssetManager assetManager = getAssets();
                AssetFileDescriptor fileDescriptor = null;
                try {
                    Logger.logInfo(path);
                    fileDescriptor = assetManager.openFd(path);
                    setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    if (!pendingPause)
                        super.prepare();
                    super.start();
                } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                    CrashReporter.reportException(e);
                } finally {
                    // The descriptor is closed whether opening succeeded or failed.
                    if (fileDescriptor != null) {
                        try {
                            fileDescriptor.close();
                        } catch (IOException e) {
                            CrashReporter.reportException(e);
                        }
                    }
                }
            } else if (sourceType == 2) {
            }
        }
    }


    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {

    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void pause() {
        controller.pause();
    }

    @Override
    public void play() {
        // Uses the path set earlier; setSource also drops any seek queued for a previous source.
        controller.setSource(path);
        controller.openVideo();
    }

    @Override
    public void seekTo2(int i) {
        controller.seekTo(i);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getDurationText() {
        return formatTime(controller.getDuration());
    }

    @Override
    public void reset() {
        // Stops and releases the player and returns both states to idle; a later play works
        // because openVideo builds a new player.
        controller.release();
    }

    @Override
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void jumpTo(int startTime) {
        // If the player is not ready yet, the time is queued and applied once preparation
        // finishes.
        controller.seekTo(startTime);
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener) {
        // Takes effect on the next openVideo, which installs it instead of the default
        // CompletionListener; an already open player keeps its old listener.
        controller.setCompletionListener(onCompletionListener);
    }

    @Override
    public void setPlaybackSpeed(int speed) {
    }

    @Override
    public void start() {
        // Starts at once when prepared; otherwise only the target is recorded, and
        // PreparedListener starts playback later.
        controller.start();
    }

    @Override
    public void stop() {

    }


    /**
     * Adapter between the control view and one IjkMediaPlayer at a time. state is what the player
     * has reached, targetState is what callers asked for, and PreparedListener closes the gap.
     */
    class PlaybackController implements MediaController.MediaPlayerControl {
        public Uri uri;
        public Map<String, String> headers;
        /**
         * Seek time in milliseconds requested before the player could seek; 0 means none, so a
         * queued seek to 0 is not replayed.
         */
        public int pendingSeek;
        public IMediaPlayer player;
        public IMediaPlayer.OnCompletionListener completionListener;

        /**
         * States in the order a player moves through them, with ERROR as the failure value.
         */
        public static final int STATE_ERROR = -1;
        public static final int STATE_IDLE = 0;
        public static final int STATE_PREPARING = 1;
        public static final int STATE_PREPARED = 2;
        public static final int STATE_PLAYING = 3;
        public static final int STATE_PAUSED = 4;
        public static final int STATE_COMPLETED = 5;

        /**
         * Starts as a no-op view, so the view calls below and CompletionListener's hide have a
         * target before attachView.
         */
        public MediaControlView view = new NoOpMediaControl(this);
        /**
         * Number of completed plays, held at most 5 by CompletionListener and multiplied in
         * getPlaybackPosition.
         */
        public int retryCount = 0;
        public boolean paused = false;
        public int state = STATE_IDLE;
        public int targetState = STATE_IDLE;

        /**
         * One instance is shared: openVideo installs it on each new IjkMediaPlayer.
         */
        public IMediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);

        public PlaybackController() {

        }

        /**
         * Binding happens only if a player exists. Otherwise the view is just stored, and
         * openVideo's later bindView(false) replaces the flag given here with false.
         */
        public void attachView(final MediaControlView view, boolean next) {
            this.view = view;
            bindView(next);

        }

        /**
         * If no player exists yet, openVideo later binds through bindView, which does not apply
         * showAll or showNextPre.
         */
        public void attachViewWithState(MediaControlView controlView, boolean showAll, boolean showNextPre) {
            view = controlView;
            bindViewWithState(showAll, showNextPre);
        }

        public void notifyViewUpdate() {
            if ((player != null) && (view != null)) {
                view.onPlaybackChanged();
            }
        }

        public void bindView(boolean isTest) {
            if ((player != null) && (view != null)) {
                view.setMediaPlayer(this);
                view.setEnabled(isInPlaybackState());
                view.setTest(isTest);
            }
        }

        public void bindViewWithState(boolean showAll, boolean showNextPre) {
            if ((player != null) && (view != null)) {
                view.setMediaPlayer(this);
                view.setEnabled(isInPlaybackState());
                view.setControlState(showAll, showNextPre);
            }
        }

        /**
         * PREPARED, PLAYING, PAUSED and COMPLETED count; IDLE, PREPARING and ERROR do not, and
         * neither does a missing player.
         */
        private boolean isInPlaybackState() {
            return (player != null &&
                    state != STATE_ERROR &&
                    state != STATE_IDLE &&
                    state != STATE_PREPARING);
        }

        /**
         * True only when a pause actually paused a playing player, or the state was already
         * PAUSED, and the player is still in a playback state.
         */
        public boolean isPaused() {
            return isInPlaybackState() && paused;
        }

        public void setCompletionListener(IMediaPlayer.OnCompletionListener completionListener) {
            this.completionListener = completionListener;
        }

        /**
         * The chain ends in openVideo, so setting a source opens the player at once.
         */
        public void setSource(String path) {
            setSource(Uri.parse(path));
        }

        public void setSource(Uri uri) {
            setSource(uri, null);
        }

        private void setSource(Uri uri, Map<String, String> headers) {
            this.uri = uri;
            this.headers = headers;
            // A new source drops any seek queued for the previous one.
            pendingSeek = 0;
            openVideo();
        }

        /**
         * Each open releases the previous player, requests music audio focus without a listener,
         * then prepares asynchronously; PreparedListener later moves state out of PREPARING.
         */
        private void openVideo() {
            // Guards on the presenter's path, which is also the value opened below.
            if (path == null) {
                return;
            }
            resetPlayer();
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            try {
                player = new IjkMediaPlayer();
                player.setOnPreparedListener(preparedListener);


                if (completionListener == null) {
                    player.setOnCompletionListener(new CompletionListener(this));
                } else {
                    player.setOnCompletionListener(completionListener);
                }
                // A failure here sets STATE_ERROR and returns before prepareAsync, so
                // PreparedListener never runs for this player.
                if (sourceType == 1) {
                    try {
                        Logger.logInfo(path);
                        player.setDataSource(new AssetDataSource(context, path));
                    } catch (Exception e) {
                        CrashReporter.reportException(e);
                        state = STATE_ERROR;
                        return;
                    }
                } else {
                    // Any source type other than 1 is resolved to a saved-file path and passed as
                    // a string.
                    player.setDataSource(Uri.parse(StaticResources.getSaveFilePath(path)).toString());
                }
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.prepareAsync();
                // Set once prepareAsync returns; PreparedListener later moves it to PREPARED.
                state = STATE_PREPARING;

                bindView(false);
            } catch (IOException ex) {
                state = STATE_ERROR;
            }
        }

        /**
         * Unlike release, leaves targetState alone, so a start requested before a reopen still
         * applies once the new player is prepared.
         */
        public void resetPlayer() {
            if (player != null) {
                player.reset();
                player.release();
                player = null;
                state = STATE_IDLE;
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                am.abandonAudioFocus(null);
            }
        }

        /**
         * Also clears targetState, so a later prepare does not start playback on its own; audio
         * focus is released through the application context.
         */
        public void release() {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
                state = STATE_IDLE;
                targetState = STATE_IDLE;
                AudioManager am = (AudioManager) CommApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
                am.abandonAudioFocus(null);
            }
        }

        /**
         * Reports no pause, seek or buffering support to the control view, whatever the player can
         * do.
         */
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

        @Override
        public int getBufferPercentage() {
            return 0;
        }

        @Override
        public int getCurrentPosition() {
            if (isInPlaybackState()) {
                return (int) player.getCurrentPosition();
            } else {
                return 0;
            }
        }

        @Override
        public int getDuration() {
            if (isInPlaybackState()) {
                return (int) player.getDuration();
            } else {
                // -1 marks an unknown duration outside playback states.
                return -1;
            }

        }

        @Override
        public boolean isPlaying() {
            return isInPlaybackState() && player.isPlaying();
        }

        @Override
        public void pause() {
            if (isInPlaybackState()) {
                if (player.isPlaying()) {
                    player.pause();
                    state = STATE_PAUSED;
                    paused = true;
                } else {
                    // When not playing, paused only mirrors whether the state was already PAUSED;
                    // a COMPLETED player stays unpaused.
                    paused = (state == STATE_PAUSED);
                }
                if (view != null) {
                    // refresh the control view shortly after the state change
                    Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(getUiScheduler()).subscribe(aLong -> {
                        view.update();
                    }, CrashReporter::reportException);
                }
            }
            // Recorded even when the player is not ready, so PreparedListener will not start it
            // afterwards.
            targetState = STATE_PAUSED;
        }

        /**
         * After at least one completed play, this multiplies duration by the count: a 30000 ms
         * track finished twice gives 60000. Before any completion, it returns the live position.
         */
        public int getPlaybackPosition() {
            if (retryCount > 0) {
                return getDuration() * retryCount;
            } else {
                return getCurrentPosition();
            }
        }

        @Override
        public void seekTo(int position) {
            // A ready player seeks now and any queued seek is dropped; otherwise the position
            // replaces any earlier queued one and waits for PreparedListener.
            if (isInPlaybackState()) {
                player.seekTo(position);
                pendingSeek = 0;
            } else {
                pendingSeek = position;
            }
        }

        @Override
        public void start() {
            if (isInPlaybackState()) {
                player.start();
                state = STATE_PLAYING;
                paused = false;
                if (view != null) {
                    Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(getUiScheduler()).subscribe(aLong -> {
                        view.update();
                    }, CrashReporter::reportException);
                }
            }
            // Recorded in every case, so a start issued before preparation is carried out by
            // PreparedListener.
            targetState = STATE_PLAYING;
        }
    }
}
