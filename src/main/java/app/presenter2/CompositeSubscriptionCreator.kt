package app.presenter2

import u.l.CompositeSubscription

/**
 * Returns a new, unshared CompositeSubscription instance on every call.
 */
fun CompositeSubscriptionCreator(): CompositeSubscription = CompositeSubscription()
