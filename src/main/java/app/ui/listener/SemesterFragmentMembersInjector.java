/*
 * A Dagger members injector for SemesterFragment. It sets the presenter field either from the
 * stored provider in injectMembers or directly from a value the caller supplies in
 * injectPresenter, and create builds the injector.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.SemesterFragment;

import dagger.MembersInjector;

import app.presenter.EmptyMarker;

import javax.inject.Provider;

public final class SemesterFragmentMembersInjector implements MembersInjector<SemesterFragment> {
  public final Provider<EmptyMarker> presenterProvider;

  public SemesterFragmentMembersInjector(Provider<EmptyMarker> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SemesterFragment> create(Provider<EmptyMarker> presenterProvider) {
      return new SemesterFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SemesterFragment instance) {
    // Taken from the provider on each injection; the binding's scope decides whether instances are
    // shared.
    instance.presenter =
            presenterProvider.get();
  }

  public static void injectPresenter(
          SemesterFragment instance, EmptyMarker presenter) {
    instance.presenter =
            presenter;
  }
}
