/*
 * Media completion listener for the comment video player: when playback ends it shows a finished
 * tip from string resources and closes the player.
 */
package app.ui.callback;

import android.media.MediaPlayer;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.CommentVideoPlayActivity;

public class CommentVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CommentVideoPlayActivity activity;

    public CommentVideoCompletionListener(CommentVideoPlayActivity commentVideoPlayActivity) {
        this.activity = commentVideoPlayActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The tip is raised before finish, while the activity is still active.
        activity.onTip(activity.getString(R.string.video_play_done));
        activity.finish();
    }
}
