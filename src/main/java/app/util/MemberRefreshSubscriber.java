/*
 * Rx subscriber that ignores emitted values and posts a MemberRefreshEvent on the shared Otto bus
 * when the stream completes. An error is sent to CrashReporter instead and posts no event.
 */
package app.util;

import cn.selvonia.commons.OttoManager;

import app.event.MemberRefreshEvent;
import app.log.CrashReporter;

import rx.Subscriber;

public final class MemberRefreshSubscriber extends Subscriber<Boolean> {
    @Override
    public void onCompleted() {
        OttoManager.getInstance().post(new MemberRefreshEvent());
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Boolean aBoolean) {

    }
}
