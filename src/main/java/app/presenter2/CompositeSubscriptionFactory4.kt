/*
 * Factory that returns a new, empty CompositeSubscription on each call; calls share nothing.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

/**
 * 创建 CompositeSubscription
 */
object CompositeSubscriptionFactory4 : () -> CompositeSubscription {
    override fun invoke(): CompositeSubscription {
        return CompositeSubscription()
    }
}
