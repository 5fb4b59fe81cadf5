/*
 * Dagger members injector for OralTestCompositionFragment. injectMembers takes an
 * OralCompositionView from the provider and injectPresenter stores it, not in a field named
 * presenter, but in the fragment's speechPresenter field.
 */
package app.ui.oral;

import com.alvodex.stu.ui.fragment.oral.OralTestCompositionFragment;

import dagger.MembersInjector;

import app.presenter.OralCompositionView;

import javax.inject.Provider;

public final class OralTestCompositionFragmentMembersInjector implements MembersInjector<OralTestCompositionFragment> {
  public final Provider<OralCompositionView> presenterProvider;

  public OralTestCompositionFragmentMembersInjector(Provider<OralCompositionView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OralTestCompositionFragment> create(Provider<OralCompositionView> presenterProvider) {  
      return new OralTestCompositionFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OralTestCompositionFragment instance) {  
    // Calls the provider once per injected fragment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OralTestCompositionFragment instance, OralCompositionView presenter) {  
    instance.speechPresenter = presenter;
  }
}
