/*
 * An Rx subscriber for Boolean results that ignores each emitted value. It posts a CompletedEvent
 * on the Otto bus on completion and reports any error to CrashReporter.
 */
package app.util;

import cn.selvonia.commons.OttoManager;

import app.log.CrashReporter;
import app.event.CompletedEvent;

import rx.Subscriber;

@SuppressWarnings("unused")
public final class AwardSubscriber extends Subscriber<Boolean> {

    @Override
    public void onCompleted() {
        OttoManager.getInstance().post(new CompletedEvent());
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Boolean snapShot) {
    }

}
