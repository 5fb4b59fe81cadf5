package app.student.core.voice;

import android.media.MediaMetadataRetriever;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.AudioClickHandler;

/**
 * Plays the voice file of a comment when its icon is clicked; the time view shows its length.
 */
public class VoicePlayer extends AudioClickHandler {

    public VoicePlayer(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setAudioPath(String path) {
        this.path = path;
    }

    public void setTimeView(TextView timeView) {
        if (timeView == null || path == null) return;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) timeView.setText(Long.parseLong(duration) / 1000 + "''");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
