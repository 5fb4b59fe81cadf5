/*
 * Rx observer for a boolean stream from the question-share presenter. Only completion acts: it
 * tells view24 that recording finished, when that view is set. Errors go to the crash reporter,
 * and emitted values are ignored.
 */
package app.presenter2;

import app.log.CrashReporter;

import rx.Observer;

public class BooleanObserver implements Observer<Boolean> {
    public final QuestionSharePresenter presenter;

    public BooleanObserver(QuestionSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        if (presenter.view24 != null) {
            presenter.view24.onRecordingFinished();
        }
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Boolean aBoolean) {

    }
}
