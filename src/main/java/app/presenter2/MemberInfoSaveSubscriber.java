/*
 * Observes a background write of member info for HomePresenter and only logs. Completion reports a
 * debug message that includes updateHome. Errors are logged and also sent to CrashReporter, and
 * onNext ignores the Boolean.
 */
package app.presenter2;

import app.log.CrashReporter;
import app.util.EventTracker;

import rx.Subscriber;

public class MemberInfoSaveSubscriber extends Subscriber<Boolean> {

    public final HomePresenter model;
    public final boolean updateHome;

    public MemberInfoSaveSubscriber(HomePresenter model,
                                    boolean updateHome) {
        this.model = model;
        this.updateHome = updateHome;
    }

    @Override
    public void onCompleted() {
        EventTracker.reportDebug("首页  成人会员信息写入本地文件成功，是否更新首页 " + updateHome);
    }

    @Override
    public void onError(Throwable e) {
        EventTracker.reportDebug("首页  成人会员信息写入本地文件异常" + e.getMessage());
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Boolean success) {
    }
}
