package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;

import dagger.MembersInjector;

import app.ui.presenter.LearnShortDialogPresenter;

import javax.inject.Provider;

/**
 * Injects a LearnShortDialogPresenter into LearnShortDialogFragment.presenter. Assigning across
 * packages requires the field to be public.
 */
public final class LearnShortDialogFragmentInjector implements MembersInjector<LearnShortDialogFragment> {
  public final Provider<LearnShortDialogPresenter> presenterProvider;

  public LearnShortDialogFragmentInjector(Provider<LearnShortDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LearnShortDialogFragment instance) {
    // Calls get() on the provider once per injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<LearnShortDialogFragment> create(Provider<LearnShortDialogPresenter> presenterProvider) {
    return new LearnShortDialogFragmentInjector(presenterProvider);
  }

  public static void injectPresenter(LearnShortDialogFragment instance, LearnShortDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
