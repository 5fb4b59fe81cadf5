/*
 * RxJava action that calls BrivoVioPresenter.startFetch on its owner for each tick and ignores the
 * tick value.
 */
package app.core.presenter;

import rx.functions.Action1;

public class TickSubscriber implements Action1<Long> {
    public final BrivoVioPresenter owner;

    public TickSubscriber(BrivoVioPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Long aLong) {
        BrivoVioPresenter.startFetch(owner);
    }
}
