/*
 * Receives the single timer tick from LearnResultEndAnimationAdapter and finishes the activity. An
 * error also finishes it, so a failed timer still closes the screen.
 */
package app.ui.callback;

import rx.Observer;

public class LearnResultFinishObserver implements Observer<Long> {

    public final LearnResultEndAnimationAdapter adapter;

    public LearnResultFinishObserver(LearnResultEndAnimationAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        adapter.activity.finish();
    }

    @Override
    public void onNext(Long aLong) {
        adapter.activity.finish();
    }
}
