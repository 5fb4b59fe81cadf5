package app.presenter2;

import rx.Observer;

/**
 * Starts the version check once the config download ends. The emitted Boolean is ignored, and an
 * error ends the same way as completion.
 */
public class ExitCheckSubscriber implements Observer<Boolean> {

    public final VersionPresenter presenter;

    public ExitCheckSubscriber(final VersionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(final Boolean aBoolean) {

    }

    @Override
    public void onError(final Throwable e) {
        presenter.view.startVersionCheck();
    }

    @Override
    public void onCompleted() {
        presenter.view.startVersionCheck();
    }
}
