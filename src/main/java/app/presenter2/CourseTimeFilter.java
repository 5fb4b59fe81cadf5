/*
 * Rx predicate over tick values. It logs each value and returns true once the value reaches
 * startTime; for example, with startTime 5 the ticks 4 and 5 give false and true.
 */
package app.presenter2;

import app.util.Logger;

import rx.functions.Func1;

public class CourseTimeFilter implements Func1<Long, Boolean> {

    public final CourseListPresenter presenter;

    public final long startTime;

    public CourseTimeFilter(final CourseListPresenter presenter, final long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override
    public Boolean call(final Long aLong) {
        Logger.logInfo(" takeUntil " + aLong);
        return aLong >= startTime;
    }

}
