/*
 * Dagger members injector that sets a video-question fragment's presenter field to an OralContract
 * taken from the provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnKindergartenVideoQuestionFragment;

import dagger.MembersInjector;

import app.presenter.OralContract;

import javax.inject.Provider;

public final class LearnKindergartenVideoInjector implements MembersInjector<LearnKindergartenVideoQuestionFragment> {
  public final Provider<OralContract> provider;

  public LearnKindergartenVideoInjector(Provider<OralContract> provider) {
    this.provider = provider;
  }

  /**
   * Static factory that wraps the provider without calling it; the first get happens on injection.
   */
  public static MembersInjector<LearnKindergartenVideoQuestionFragment> create(Provider<OralContract> provider) {
      return new LearnKindergartenVideoInjector(provider);
  }

  @Override
  public void injectMembers(LearnKindergartenVideoQuestionFragment instance) {
    // provider.get() is called on every injection, so whether fragments share a presenter depends
    // on the provider's binding.
    injectMember(instance, this.provider.get());
  }

  /**
   * Assigns the field directly with a presenter already in hand, overwriting any earlier value.
   */
  public static void injectMember(LearnKindergartenVideoQuestionFragment instance, OralContract presenter) {
    instance.presenter = presenter;
  }
}
