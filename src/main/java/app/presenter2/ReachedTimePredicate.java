/*
 * An RxJava predicate that logs each emitted value and returns true once the value reaches
 * timeLimit. For a timeLimit of 5, values 0 to 4 give false and 5 gives true.
 */
package app.presenter2;

import rx.functions.Func1;

import app.util.Logger;

public class ReachedTimePredicate implements Func1<Long, Boolean> {
    public final CourseListPresenter2 owner;
    public final long timeLimit;

    public ReachedTimePredicate(CourseListPresenter2 owner, long timeLimit) {
        this.owner = owner;
        this.timeLimit = timeLimit;
    }

    @Override
    public Boolean call(Long delay) {
        Logger.logInfo(" takeUntil " + delay);
        return delay >= timeLimit;
    }
}
