package app.audio;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

/**
 * Plays the audio bound to an image when it is clicked; a second click stops it.
 */
public class AudioClickHandler implements View.OnClickListener {

    public ImageView imageView;
    public String path;
    public MediaPlayer player;
    public boolean playing;

    public void bind(ImageView imageView, String path) {
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        if (player != null) {
            stop();
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                mp.release();
                player = null;
                playing = false;
            });
            player.prepare();
            player.start();
            playing = true;
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playing = false;
    }
}
