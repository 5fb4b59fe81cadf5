/*
 * Recovers a failed new-identity request by logging the error message and emitting one empty
 * string, so downstream code still receives a value.
 */
package app.presenter2

import app.util.EventTracker
import rx.Observable
import rx.functions.Func1

object UserNewIdentityFallback: Func1<Throwable, Observable<String>> {
    override fun call(throwable: Throwable): Observable<String> {
        EventTracker.reportDebug("用户新身份调用失败" + throwable.message)
        return Observable.just("")
    }
}
