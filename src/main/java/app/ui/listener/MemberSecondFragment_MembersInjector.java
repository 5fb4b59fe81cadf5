/*
 * Dagger members injector for MemberSecondFragment. It assigns a TimeCallback, obtained from the
 * provider given to the constructor or to create, to the fragment's presenter field. injectMembers
 * fetches the value and leaves the assignment to the static injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.MemberSecondFragment;

import dagger.MembersInjector;

import app.presenter.TimeCallback;

import javax.inject.Provider;

public final class MemberSecondFragment_MembersInjector implements MembersInjector<MemberSecondFragment> {
  public final Provider<TimeCallback> provider;

  public MemberSecondFragment_MembersInjector(Provider<TimeCallback> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<MemberSecondFragment> create(Provider<TimeCallback> provider) {  
    return new MemberSecondFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MemberSecondFragment instance) {  
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(MemberSecondFragment instance, TimeCallback presenter) {  
    instance.presenter = presenter;
  }

}
