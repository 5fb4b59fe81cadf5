package app.presenter2

import u.l.CompositeSubscription

/**
 * Each call yields a new CompositeSubscription owned by the caller.
 */
inline fun CompositeSubscriptionFactory5() = CompositeSubscription()
