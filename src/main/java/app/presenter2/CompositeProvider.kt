/*
 * Factory function that returns a new, empty CompositeSubscription each time, for lazily holding a
 * presenter's requests.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

val compositeProvider = fun ()= CompositeSubscription()
