/*
 * Returns a new, empty CompositeSubscription on each invoke, so it can serve as a lazy
 * initializer.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

object CompositeSubscriptionSupplier2 : Function0<CompositeSubscription> {
    override fun invoke(): CompositeSubscription{
        return CompositeSubscription()
    }
}
