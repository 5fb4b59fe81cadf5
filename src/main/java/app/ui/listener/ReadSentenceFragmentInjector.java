/*
 * Members injector for RemoteLearningArticleActivityReadSentenceFragment. It holds a MedalCallback
 * provider, and each injectMembers call gets one value and assigns it to the fragment's presenter
 * field through injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteLearningArticleActivityReadSentenceFragment;

import dagger.MembersInjector;

import app.presenter.MedalCallback;

import javax.inject.Provider;

public final class ReadSentenceFragmentInjector implements MembersInjector<RemoteLearningArticleActivityReadSentenceFragment> {
  public final Provider<MedalCallback> presenterProvider;

  public ReadSentenceFragmentInjector(Provider<MedalCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RemoteLearningArticleActivityReadSentenceFragment instance) {
    // The provider is asked again for every fragment passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<RemoteLearningArticleActivityReadSentenceFragment> create(Provider<MedalCallback> presenterProvider) {
    return new ReadSentenceFragmentInjector(presenterProvider);
  }

  /**
   * Static entry point that assigns a callback the caller already has.
   */
  public static void injectPresenter(RemoteLearningArticleActivityReadSentenceFragment instance, MedalCallback presenter) {
    instance.presenter = presenter;
  }
}
