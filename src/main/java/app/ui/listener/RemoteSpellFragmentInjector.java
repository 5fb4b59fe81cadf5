/*
 * Dagger members injector that sets a remote spelling fragment's wordCallback field to a
 * WordCallback taken from the provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteLearningWordActivitySpellFragment;

import dagger.MembersInjector;

import app.presenter.WordCallback;

import javax.inject.Provider;

public final class RemoteSpellFragmentInjector implements MembersInjector<RemoteLearningWordActivitySpellFragment> {
  public final Provider<WordCallback> provider;

  public RemoteSpellFragmentInjector(Provider<WordCallback> provider) {
    this.provider = provider;
  }

  /**
   * Static factory that wraps the provider; no instance is fetched until injection.
   */
  public static MembersInjector<RemoteLearningWordActivitySpellFragment> create(Provider<WordCallback> provider) {
      return new RemoteSpellFragmentInjector(provider);
  }

  @Override
  public void injectMembers(RemoteLearningWordActivitySpellFragment instance) {
    // A fresh provider.get() happens on every injection, so sharing depends on how the provider is
    // bound.
    injectMember(instance, this.provider.get());
  }

  /**
   * Assigns wordCallback directly with an instance already in hand, replacing any earlier value.
   */
  public static void injectMember(RemoteLearningWordActivitySpellFragment instance, WordCallback presenter) {
    instance.wordCallback = presenter;
  }
}
