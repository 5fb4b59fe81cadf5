/*
 * Members injector for LearnShortDialogFragment. create wraps a SpeechEvaluator provider, and each
 * injectMembers call takes one value from it and assigns it through injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;

import dagger.MembersInjector;

import app.base.presenter.SpeechEvaluator;

import javax.inject.Provider;

/**
 * Injects a SpeechEvaluator into LearnShortDialogFragment.presenter. Assigning across
 * packages requires the field to be public.
 */
public final class LearnShortDialogFragmentInjector implements MembersInjector<LearnShortDialogFragment> {
  public final Provider<SpeechEvaluator> presenterProvider;

  public LearnShortDialogFragmentInjector(Provider<SpeechEvaluator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LearnShortDialogFragment instance) {
    // Provider.get runs once for each fragment injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<LearnShortDialogFragment> create(Provider<SpeechEvaluator> presenterProvider) {
    return new LearnShortDialogFragmentInjector(presenterProvider);
  }

  /**
   * Static, so a caller that already holds an evaluator can assign it directly.
   */
  public static void injectPresenter(LearnShortDialogFragment instance, SpeechEvaluator presenter) {
    instance.presenter = presenter;
  }
}
