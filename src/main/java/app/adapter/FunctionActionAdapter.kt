/*
 * Wraps a Kotlin function of Throwable as an RxJava Action1 error callback.
 */
package app.adapter

import rx.functions.Action1

internal class FunctionActionAdapter(private val function: (Throwable) -> Unit) : Action1<Throwable> {
    override fun call(o: Throwable) {
        function.invoke(o)
    }
}
