/*
 * Rx function that, for each incoming value, moves CourseListPresenter's shared timestamp forward
 * 30 seconds and emits the new value. The input is ignored, so a stored 1000 becomes 31000, then
 * 61000.
 */
package app.presenter2;

import app.util.Logger;
import rx.Observable;
import rx.functions.Func1;

public class TimeStampFunc implements Func1<Long, Observable<Long>> {
    public final CourseListPresenter presenter;

    public TimeStampFunc(CourseListPresenter presenter) {this.presenter =presenter;}

    @Override
    public Observable<Long> call(Long first) {
        CourseListPresenter.getLastTimeMillis(presenter)[0] += 30000L;
        Logger.logInfo("timeStamp[1] " + CourseListPresenter.getLastTimeMillis(presenter)[0]);
        return Observable.just(CourseListPresenter.getLastTimeMillis(presenter)[0]);
    }
}
