/*
 * Dagger members injector that sets the presenter field of a LearnKindergartenWordFragment to a
 * KindergartenWordPresenter. Each injectMembers call requests a value from the provider held since
 * construction or create. Whether instances are shared is therefore decided by that provider, not
 * here. injectPresenter only assigns the field.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;

import dagger.MembersInjector;

import app.presenter.KindergartenWordPresenter;

import javax.inject.Provider;

public final class LearnKindergartenWordFragment_MembersInjector implements MembersInjector<LearnKindergartenWordFragment> {
  public final Provider<KindergartenWordPresenter> provider;

  public LearnKindergartenWordFragment_MembersInjector(Provider<KindergartenWordPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<LearnKindergartenWordFragment> create(Provider<KindergartenWordPresenter> provider) {  
    return new LearnKindergartenWordFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LearnKindergartenWordFragment instance) {  
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(LearnKindergartenWordFragment instance, KindergartenWordPresenter presenter) {  
    instance.presenter = presenter;
  }

}
