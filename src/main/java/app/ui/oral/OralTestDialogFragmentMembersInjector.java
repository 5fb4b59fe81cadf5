/*
 * Dagger members injector for OralTestDialogFragment. injectMembers gets an OralTestPresenter from
 * the stored provider and injectPresenter assigns it to the fragment's presenter field.
 */
package app.ui.oral;

import com.alvodex.stu.ui.fragment.oral.OralTestDialogFragment;

import dagger.MembersInjector;

import app.presenter.OralTestPresenter;

import javax.inject.Provider;

public final class OralTestDialogFragmentMembersInjector implements MembersInjector<OralTestDialogFragment> {
  public final Provider<OralTestPresenter> presenterProvider;

  public OralTestDialogFragmentMembersInjector(Provider<OralTestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OralTestDialogFragment> create(Provider<OralTestPresenter> presenterProvider) {  
      return new OralTestDialogFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OralTestDialogFragment instance) {  
    // Each injection makes its own get call on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OralTestDialogFragment instance, OralTestPresenter presenter) {  
    instance.presenter = presenter;
  }
}
