/*
 * Dagger members injector for the grammar learning fragment. create wraps a PracticeContract
 * provider. Each injectMembers call asks that provider for one instance and assigns it to the
 * fragment's presenter field through the static injectPresenter, which also works on its own.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnGrammarFragment;

import app.presenter.PracticeContract;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnGrammarFragmentInjector implements MembersInjector<LearnGrammarFragment> {
  public final Provider<PracticeContract> presenterProvider;

  public LearnGrammarFragmentInjector(Provider<PracticeContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnGrammarFragment> create(Provider<PracticeContract> presenterProvider) {
    return new LearnGrammarFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LearnGrammarFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LearnGrammarFragment instance, PracticeContract presenter) {
    instance.presenter = presenter;
  }
}
