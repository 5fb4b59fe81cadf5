/*
 * Turns any error into one emitted empty string, so the stream completes instead of failing.
 */
package app.presenter2

import rx.Observable
import rx.functions.Func1

object ErrorToEmptyFunction : Func1<Throwable, Observable<out String>> {
    override fun call(t: Throwable): Observable<out String> {
        return Observable.just("")
    }
}
