package app.ui.callback;

import com.alvodex.stu.ui.activity.IntroductionAppVideoActivity;

import app.util.Logger;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import u.a.b.AndroidSchedulers;
import u.Observable;

/**
 * Listens for the intro video being prepared. The callback later marks the video finished and
 * shows the start button.
 */
public class IntroductionVideoPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final IntroductionAppVideoActivity activity;

    public IntroductionVideoPreparedListener(IntroductionAppVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // getDuration() is in milliseconds, which is why the unit is MILLISECONDS; a 30 s video
        // gives 30000. The subscription is stored on the activity.
        IntroductionAppVideoActivity.setSubscription(activity, Observable.s(iMediaPlayer.getDuration(), TimeUnit.MILLISECONDS)
                .a(AndroidSchedulers.mainThread())
                .b(aLong -> {
                    IntroductionAppVideoActivity.setVideoFinished(activity, true);
                    IntroductionAppVideoActivity.showStartButtonFor(activity);
                }, Logger::reportThrowable));
    }
}
