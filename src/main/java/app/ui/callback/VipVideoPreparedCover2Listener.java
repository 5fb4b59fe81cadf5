/*
 * Prepared listener for the second intro video. Each time the video is prepared it sets
 * hideCover2OnPlay on the activity. If the video has already played, it hides the ivVideoCover2
 * cover image after a one-second timer composed with the activity's lifecycle transformer. Errors
 * in that chain are passed to CrashReporter.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.VipSelectCourseIntroduceVideoActivity;

import app.log.CrashReporter;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import rx.Observable;

public class VipVideoPreparedCover2Listener implements IMediaPlayer.OnPreparedListener {
    public final VipSelectCourseIntroduceVideoActivity activity;

    public VipVideoPreparedCover2Listener(VipSelectCourseIntroduceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // The flag is set on every prepare, whether or not the video played before.
        activity.hideCover2OnPlay = true;
        if (activity.video2Played) {//如果播放过
            // The cover stays visible for 1000 ms after prepare and is then hidden; on a first
            // play no timer is started here.
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .compose((Observable.Transformer<Long, Long>) VipSelectCourseIntroduceVideoActivity.bindLifecycleFor(activity))
                    .subscribe(l -> {
                        // Checked inside the callback because the view may be unbound by the time
                        // the second has passed.
                        if (activity.ivVideoCover2 != null) {
                            activity.ivVideoCover2.setVisibility(View.GONE);
                        }
                    }, CrashReporter::reportException);
        }
    }
}
