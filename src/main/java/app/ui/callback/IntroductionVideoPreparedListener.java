/*
 * Once the intro video is prepared, starts a timer as long as the video. On the main thread the
 * timer marks the video finished and shows the start button, and the subscription is stored on the
 * activity.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.IntroductionAppVideoActivity;

import app.util.Logger;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class IntroductionVideoPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final IntroductionAppVideoActivity activity;

    public IntroductionVideoPreparedListener(IntroductionAppVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // The duration is read once, in milliseconds, at prepare time, so pausing or seeking later
        // does not move the timer.
        IntroductionAppVideoActivity.setSubscription(activity, Observable.timer(iMediaPlayer.getDuration(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    IntroductionAppVideoActivity.setVideoFinished(activity, true);
                    activity.showStartButton();
                }, Logger::reportThrowable));
    }
}
