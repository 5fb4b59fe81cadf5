package app.util;

import android.media.MediaPlayer;

public class CommentHelper {

    public interface OnCompleteListener {
        void onComplete();
    }

    public MediaPlayer player;
    public OnCompleteListener listener;

    public void prepare(String path) {
        stop();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onComplete();
                }
            });
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    public void play() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }
}
