/*
 * An Rx subscriber that, for every Long it receives, calls OrderPayPresenter.checkOrderStatus with
 * the stored value. Completion and errors are ignored.
 */
package app.presenter2;

import rx.Subscriber;

public class LongSubscriber extends Subscriber<Long> {

    public final OrderPayPresenter presenter;
    public final String value;


    public LongSubscriber(OrderPayPresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }


    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long aLong) {
        OrderPayPresenter.checkOrderStatus(presenter, value);
    }

}
