/*
 * Dagger members injector that sets a KBookShelfFragment's presenter field to a RepeatCallback.
 * injectMembers pulls the value from the stored provider and delegates to the static
 * injectPresenter.
 */
package app.ui.kindergarden;

import com.alvodex.stu.ui.fragment.kindergarden.KBookShelfFragment;

import dagger.MembersInjector;

import app.presenter.RepeatCallback;

import javax.inject.Provider;

public final class KBookShelfFragmentMembersInjector implements MembersInjector<KBookShelfFragment> {
  public final Provider<RepeatCallback> presenterProvider;

  public KBookShelfFragmentMembersInjector(Provider<RepeatCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KBookShelfFragment> create(Provider<RepeatCallback> presenterProvider) {  
      return new KBookShelfFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KBookShelfFragment instance) {  
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Needs no injector instance, so a caller that already holds a RepeatCallback can assign it
   * directly; the field must be public because the fragment lives in another package.
   */
  public static void injectPresenter(KBookShelfFragment instance, RepeatCallback presenter) {  
    instance.presenter = presenter;
  }
}
