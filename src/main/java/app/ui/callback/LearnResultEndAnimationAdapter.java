/*
 * After an animation on LearnResultActivity ends, this starts a one-shot timer whose tick is
 * handled by LearnResultFinishObserver, which finishes the activity.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.ui.activity.LearnResultActivity;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.Observable;

public class LearnResultEndAnimationAdapter extends AnimatorListenerAdapter {
    public final LearnResultActivity activity;

    public LearnResultEndAnimationAdapter(LearnResultActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The base implementation is called first, and the liveness check then stops a closed
        // activity from starting a timer.
        super.onAnimationEnd(animation);
        if (!activity.isActivityAlive()) return;
        // finish the activity one second after the animation ends
        Subscription subscription = Observable.interval(1L, TimeUnit.SECONDS).compose(LearnResultActivity.lifecycleOf(activity)).take(1).subscribe(new LearnResultFinishObserver(this));
        // Registering the subscription with the activity's set lets it be released along with the
        // others. If the set is null, the timer still runs but is not registered there.
        if (activity.subscriptions != null) {
            activity.subscriptions.add(subscription);
        }
    }
}
