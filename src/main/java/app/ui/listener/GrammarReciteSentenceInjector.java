/*
 * Dagger members injector that fills the grammar recite-sentence fragment's presenter field from a
 * provider. create wraps a provider in a new injector. injectMembers asks the provider for one
 * instance per call and passes it to the static injectPresenter, which can also be called directly
 * with a presenter already at hand.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailGrammarReciteSentenceFragment;

import app.presenter.ScoreCallback;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrammarReciteSentenceInjector
    implements MembersInjector<DetailGrammarReciteSentenceFragment> {
  public final Provider<ScoreCallback> presenterProvider;

  public GrammarReciteSentenceInjector(Provider<ScoreCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailGrammarReciteSentenceFragment> create(
      Provider<ScoreCallback> presenterProvider) {
    return new GrammarReciteSentenceInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailGrammarReciteSentenceFragment instance) {
    // A fresh get() runs on each injection, so whether fragments share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DetailGrammarReciteSentenceFragment instance, ScoreCallback presenter) {
    instance.presenter = presenter;
  }
}
