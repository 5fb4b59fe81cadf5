/*
 * Function object returning a new, empty CompositeSubscription on every call.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

object SubscriptionListFactory: () -> CompositeSubscription{
    override fun invoke() = CompositeSubscription()
}
