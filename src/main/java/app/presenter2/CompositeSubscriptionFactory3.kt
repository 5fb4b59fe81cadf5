/*
 * Returns a new, empty CompositeSubscription on each invoke, for use with lazy.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

object CompositeSubscriptionFactory3 : Function0<CompositeSubscription> {
    override fun invoke(): CompositeSubscription {
        return CompositeSubscription()
    }

}
