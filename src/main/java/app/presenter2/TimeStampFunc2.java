/*
 * RxJava function that moves the presenter's server time forward by 30,000 ms on each call and
 * emits the new value. The time is stored in the first slot of the array from getServerTime, so
 * every reader sees the change. The incoming value is ignored.
 */
package app.presenter2;

import rx.functions.Func1;
import rx.Observable;

import app.util.Logger;

/**
 * 时间戳，每次调用加30秒
 */
public class TimeStampFunc2 implements Func1<Long, Observable<Long>> {

    public final CourseListPresenter2 presenter;

    public TimeStampFunc2(CourseListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Long> call(Long aLong) {
        CourseListPresenter2.getServerTime(presenter)[0] = CourseListPresenter2.getServerTime(presenter)[0] + 30 * 1000;
        Logger.logInfo("timeStamp[1] " + CourseListPresenter2.getServerTime(presenter)[0]);
        return Observable.just(CourseListPresenter2.getServerTime(presenter)[0]);
    }
}
