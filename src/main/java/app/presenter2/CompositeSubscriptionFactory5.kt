/*
 * Provides an inline function that creates a new, empty CompositeSubscription on each call.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

inline fun CompositeSubscriptionFactory5() = CompositeSubscription()
