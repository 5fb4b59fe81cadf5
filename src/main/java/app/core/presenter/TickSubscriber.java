package app.core.presenter;

import u.d.b_2;

public class TickSubscriber implements b_2<Long> {
    public final BrivoVioPresenter owner;

    public TickSubscriber(BrivoVioPresenter owner) {
        this.owner = owner;
    }

    /**
     * The tick value is ignored; every tick starts a fetch.
     */
    @Override
    public void call(Long aLong) {
        BrivoVioPresenter.startFetch(owner);
    }
}
