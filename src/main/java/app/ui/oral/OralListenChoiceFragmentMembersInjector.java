/*
 * Dagger members injector for OralListenChoiceFragment. injectMembers takes an
 * OralListenChoiceContract.Presenter from the provider held in factoryProvider, and injectFactory
 * assigns it to the fragment's presenter field.
 */
package app.ui.oral;

import com.alvodex.stu.ui.fragment.oral.OralListenChoiceFragment;

import dagger.MembersInjector;

import app.contract.OralListenChoiceContract;

import javax.inject.Provider;

public final class OralListenChoiceFragmentMembersInjector implements MembersInjector<OralListenChoiceFragment> {
  public final Provider<OralListenChoiceContract.Presenter> factoryProvider;

  public OralListenChoiceFragmentMembersInjector(Provider<OralListenChoiceContract.Presenter> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<OralListenChoiceFragment> create(Provider<OralListenChoiceContract.Presenter> factoryProvider) {  
      return new OralListenChoiceFragmentMembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(OralListenChoiceFragment instance) {  
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The method name says factory, but it writes the presenter field and nothing else.
   */
  public static void injectFactory(OralListenChoiceFragment instance, OralListenChoiceContract.Presenter presenter) {  
    instance.presenter = presenter;
  }
}
