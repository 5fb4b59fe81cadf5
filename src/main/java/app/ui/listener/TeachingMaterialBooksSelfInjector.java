/*
 * Dagger members injector that sets a teaching-material bookshelf fragment's presenter field to a
 * RepeatCallback taken from the provider.
 */
package app.ui.listener;

import app.presenter.RepeatCallback;

import com.alvodex.stu.ui.fragment.TeachingMaterialBooksSelfFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeachingMaterialBooksSelfInjector implements MembersInjector<TeachingMaterialBooksSelfFragment> {
  public final Provider<RepeatCallback> provider;

  public TeachingMaterialBooksSelfInjector(Provider<RepeatCallback> provider) {
    this.provider = provider;
  }

  /**
   * Static factory that wraps the provider; the provider is first queried when members are
   * injected.
   */
  public static MembersInjector<TeachingMaterialBooksSelfFragment> create(Provider<RepeatCallback> provider) {
      return new TeachingMaterialBooksSelfInjector(provider);
  }

  @Override
  public void injectMembers(TeachingMaterialBooksSelfFragment instance) {
    // provider.get() runs on each injection, so whether instances are reused depends on the
    // provider's binding.
    injectMember(instance, this.provider.get());
  }

  /**
   * Assigns the presenter directly from an instance already in hand, overwriting any earlier
   * value.
   */
  public static void injectMember(TeachingMaterialBooksSelfFragment instance, RepeatCallback presenter) {
    instance.presenter = presenter;
  }
}
