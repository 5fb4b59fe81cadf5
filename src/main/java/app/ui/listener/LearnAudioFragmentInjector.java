/*
 * Dagger members injector for the audio learning fragment. create builds it from a presenter
 * provider, and injectMembers asks that provider for one instance per call and assigns it to the
 * fragment's presenter field through the static injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnAudioFragment;

import app.presenter.CountView;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnAudioFragmentInjector implements MembersInjector<LearnAudioFragment> {
  public final Provider<CountView> presenterProvider;

  public LearnAudioFragmentInjector(Provider<CountView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnAudioFragment> create(Provider<CountView> presenterProvider) {
    return new LearnAudioFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LearnAudioFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LearnAudioFragment instance, CountView presenter) {
    instance.presenter = presenter;
  }
}
