/*
 * Supplies a DetailGrammarFragment with its review callback: create wraps a provider in an
 * injector, and injectMembers takes one value from that provider and stores it through the static
 * injectReviewCallback.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailGrammarFragment;

import dagger.MembersInjector;

import app.presenter.ReviewCallback;

import javax.inject.Provider;

public final class DetailGrammarFragmentInjector implements MembersInjector<DetailGrammarFragment> {
  public final Provider<ReviewCallback> reviewCallbackProvider;

  public DetailGrammarFragmentInjector(Provider<ReviewCallback> reviewCallbackProvider) {
    this.reviewCallbackProvider = reviewCallbackProvider;
  }

  @Override
  public void injectMembers(DetailGrammarFragment instance) {
    // The provider is asked on every call, so each fragment gets whatever get returns at that
    // moment.
    injectReviewCallback(instance, reviewCallbackProvider.get());
  }

  public static MembersInjector<DetailGrammarFragment> create(Provider<ReviewCallback> reviewCallbackProvider) {
    return new DetailGrammarFragmentInjector(reviewCallbackProvider);
  }

  /**
   * Static, so the assignment can run without an injector; the callback lands in the field named
   * presenter.
   */
  public static void injectReviewCallback(DetailGrammarFragment instance, ReviewCallback reviewCallback) {
    instance.presenter = reviewCallback;
  }
}
