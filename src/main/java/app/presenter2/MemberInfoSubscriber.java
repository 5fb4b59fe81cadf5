/*
 * Rx subscriber that reacts when member info has been written to a local file for HomePresenter.
 * On completion it logs, posts a MemberInfoSlot carrying the info on the event bus, and updates
 * the home view. Errors are logged and sent to the crash reporter; emitted values are ignored.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.model.MemberInfo;

import app.event.MemberInfoSlot;
import app.log.CrashReporter;
import app.util.EventTracker;

import rx.Subscriber;

public class MemberInfoSubscriber extends Subscriber<Boolean> {
    public final HomePresenter presenter;
    public final boolean saveToFile;
    public final MemberInfo info;

    public MemberInfoSubscriber(HomePresenter presenter, boolean saveToFile, MemberInfo info) {
        this.presenter = presenter;
        this.saveToFile = saveToFile;
        this.info = info;
    }

    @Override
    public void onCompleted() {
        EventTracker.reportDebug("首页  幼儿园会员信息写入本地文件成功，是否更新首页 " + saveToFile);
        MemberInfoSlot memberInfoSlot = new MemberInfoSlot();
        memberInfoSlot.setInfo(info);
        OttoManager.getInstance().post(memberInfoSlot);
        // Bus listeners get the info even when saveToFile is false; only the home view callback
        // depends on the flag.
        if (saveToFile) {
            HomePresenter.getViewCallback(presenter).onMemberInfoLoaded(info);
        }
    }

    @Override
    public void onError(Throwable e) {
        EventTracker.reportDebug("首页  幼儿园会员信息写入本地文件异常" + e.getMessage());
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Boolean finished) {

    }
}
