/*
 * Presenter for a review class. State updates, heartbeats, release, mixed stream and work-status
 * requests go through its own OnlineHttpEngine, each with a callback in this package that reports
 * to AnalysisView. consumeOrder instead uses an Rx chain and reports its outcome only as debug
 * events, without touching the view.
 */
package app.presenter2;

import com.alvodex.stu.model.ReviewStateInfo;
import com.alvodex.stu.model.WorkData;

import app.api.course.OnlineHttpEngine;
import app.core.speech.BasePresenter;
import app.presenter.WorkReviewView;
import app.ui.contract.AnalysisView;
import app.util.EventTracker;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class ReviewPresenter3 extends BasePresenter implements WorkReviewView {

    public AnalysisView view;

    public final OnlineHttpEngine repository;

    public ReviewPresenter3(final AnalysisView view) {
        this.view = view;
        // The engine is created here rather than passed in, so each presenter owns a separate
        // instance.
        repository = new OnlineHttpEngine();
    }

    @Override
    public void updateReviewState(final ReviewStateInfo info) {
        // ReviewStateCallback also receives the info that was sent with the request.
        repository.updateReviewState(info,
                new ReviewStateCallback(this, info));
    }

    @Override
    public void sendHeartbeat(final ReviewStateInfo info) {
        // Heartbeat replies go to SilentCallback.
        repository.sendReviewHeartbeat(info, new SilentCallback(this));
    }

    @Override
    public void free() {
        repository.freeReviewClass2(new CourseReleaseCallback(this));
    }

    @Override
    public void consumeOrder(final String orderId, final String courseCodeId) {
        // retry(2) resubscribes up to twice, so a failing call is made at most three times before
        // the error handler logs it. The request runs on the io scheduler, and the result is
        // handled on the Android main thread.
        repository.consumeOrder(orderId, courseCodeId)
                .retry(2L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success is judged by returnCodeIs200; any other reply is logged together
                    // with its toString.
                    if (result.returnCodeIs200()) {
                        EventTracker.reportDebug("微课消费接口成功");
                    } else {
                        EventTracker.reportDebug("微课消费接口失败" + result.toString());
                    }
                }, e -> EventTracker.reportDebug("微课消费接口失败" + e.toString()));
    }

    @Override
    public void startMixStream(final String groupId, final long courseId, final long roomId,
        final String code) {
        repository.startMixStream2(groupId, courseId, roomId, code,
                new TraceCallback(this));
    }

    @Override
    public void checkWorkStatus(final int position, final WorkData work) {
        // The work and its position travel in WorkStatusCallback, which compares the server's
        // groupId with this work's groupId.
        repository.pollWorking(new WorkStatusCallback(this, work, position));
    }
}
