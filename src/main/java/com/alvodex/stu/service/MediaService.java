/*
 * Plays audio in response to TaskRecord events on the Otto bus and pauses or resumes it in
 * response to MediaPauseEvent. Both handlers and the teardown in onDestroy synchronize on the
 * service instance, so the player, the current media and the paused flag change together.
 */
package com.alvodex.stu.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.squareup.otto.Subscribe;

import app.log.CrashReporter;
import app.event.TaskRecord;
import app.event.MediaPauseEvent;
import app.callbacks.PlayerPresenter;
import app.callbacks.MediaCompletionListener;
import app.callbacks.PlayerContract;

/**
 * 服务自动播放/停止音频
 */
public class MediaService extends Service {
    public Context context;
    public boolean paused;
    public TaskRecord currentMedia;
    public PlayerContract player;

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        OttoManager.getInstance().register(this);
        // The player is also created lazily in playMedia, in case an event finds it null.
        if (player == null) {
            player = new PlayerPresenter();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    @Subscribe
    public synchronized void playMedia(TaskRecord media) {
        try {
            if (player == null) {
                player = new PlayerPresenter();
            }
            // Reference comparison: reposting the same object is ignored, while an equal but
            // distinct record restarts playback.
            if (currentMedia == media) {
                return;
            }
            currentMedia = media;

            String path = media.getPath();
            // An empty path stops any current audio but still records the media, so reposting that
            // same object stays silent.
            if (StringUtils.isEmpty(path)) {
                player.reset();
                return;
            }

            player.reset();
            player.setSourceType(media.getSourceType());
            player.setPath(path);
            player.setOnCompletionListener(new MediaCompletionListener(this, media));
            player.play();
            player.start();
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    @Subscribe
    public synchronized void playMediaAndPause(MediaPauseEvent mediaPause) {
        if (mediaPause.isPause()) {
            // paused is set only if audio was actually playing, so a resume restarts only playback
            // that this service paused.
            if (player != null && player.isPlaying()) {
                paused = true;
                player.pause();
            }
        } else {
            if (player != null && paused) {
                paused = false;
                player.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event arrives while the player is being released.
        OttoManager.getInstance().unregister(this);
        synchronized (this) {
            if (player != null) {
                player.reset();
                player = null;
            }
            currentMedia = null;
            paused = false;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
