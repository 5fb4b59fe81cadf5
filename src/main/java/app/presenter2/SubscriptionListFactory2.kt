/*
 * Creates a fresh CompositeSubscription each time it is invoked, so no instance is shared.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

object SubscriptionListFactory2: () -> CompositeSubscription{
    override fun invoke() = CompositeSubscription()
}
