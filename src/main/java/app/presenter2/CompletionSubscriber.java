/*
 * Rx subscriber whose only effect is to load the version configuration for its VersionPresenter
 * once the source completes. Emitted items and errors are ignored.
 */
package app.presenter2;

import rx.Subscriber;

public class CompletionSubscriber extends Subscriber<Object> {

    public final VersionPresenter owner;

    public CompletionSubscriber(VersionPresenter versionPresenter) {
        this.owner = versionPresenter;
    }

    @Override
    public void onCompleted() {
        VersionPresenter.loadVersionConfigFor(owner);
    }

    @Override
    public void onNext(Object r) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
