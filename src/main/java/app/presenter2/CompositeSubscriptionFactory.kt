/*
 * Each invoke returns a new, empty CompositeSubscription, so no two calls share one container.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

object CompositeSubscriptionFactory : () -> CompositeSubscription {
    override fun invoke(): CompositeSubscription {
        return CompositeSubscription()
    }
}
