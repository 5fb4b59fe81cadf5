/*
 * Supplies a new CompositeSubscription, so it can be passed to lazy.
 */
package app.presenter2

import rx.subscriptions.CompositeSubscription

object CompositeSubscriptionProvider2 : () -> CompositeSubscription {
  override fun invoke(): CompositeSubscription {
    return CompositeSubscription()
  }
}
