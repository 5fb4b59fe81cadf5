/*
 * Provides a function that returns a new, empty RxJava CompositeSubscription on each call.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

fun CompositeSubscriptionCreator(): CompositeSubscription = CompositeSubscription()
