/*
 * Provides an inline function that builds a fresh, empty CompositeSubscription on every call.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

inline fun CompositeSubscriptionProvider3(): CompositeSubscription { return CompositeSubscription() }
