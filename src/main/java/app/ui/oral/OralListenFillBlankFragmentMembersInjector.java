/*
 * Dagger members injector for OralListenFillBlankFragment. Each injectMembers call gets an
 * OralListenFillBlankContract.Presenter from factoryProvider and passes it to injectFactory, which
 * stores it in the fragment's presenter field.
 */
package app.ui.oral;

import com.alvodex.stu.ui.fragment.oral.OralListenFillBlankFragment;

import dagger.MembersInjector;

import app.contract.OralListenFillBlankContract;

import javax.inject.Provider;

public final class OralListenFillBlankFragmentMembersInjector implements MembersInjector<OralListenFillBlankFragment> {
  public final Provider<OralListenFillBlankContract.Presenter> factoryProvider;

  public OralListenFillBlankFragmentMembersInjector(Provider<OralListenFillBlankContract.Presenter> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<OralListenFillBlankFragment> create(Provider<OralListenFillBlankContract.Presenter> factoryProvider) {  
      return new OralListenFillBlankFragmentMembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(OralListenFillBlankFragment instance) {  
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so callers that already hold a presenter can set it without going through the
   * provider.
   */
  public static void injectFactory(OralListenFillBlankFragment instance, OralListenFillBlankContract.Presenter presenter) {  
    instance.presenter = presenter;
  }
}
