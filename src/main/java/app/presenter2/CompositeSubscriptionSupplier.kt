/*
 * Factory that builds a new CompositeSubscription on each call, for use with lazy.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

val compositeSubscriptionSupplier: ()->CompositeSubscription = { CompositeSubscription()}
