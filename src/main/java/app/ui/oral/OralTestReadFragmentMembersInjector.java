/*
 * Dagger members injector for OralTestReadFragment. injectMembers takes a CourseContract2 from the
 * provider and injectPresenter assigns it to the fragment's presenter field.
 */
package app.ui.oral;

import com.alvodex.stu.ui.fragment.oral.OralTestReadFragment;

import dagger.MembersInjector;

import app.presenter.CourseContract2;

import javax.inject.Provider;

public final class OralTestReadFragmentMembersInjector implements MembersInjector<OralTestReadFragment> {
  public final Provider<CourseContract2> presenterProvider;

  public OralTestReadFragmentMembersInjector(Provider<CourseContract2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OralTestReadFragment> create(Provider<CourseContract2> presenterProvider) {  
      return new OralTestReadFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OralTestReadFragment instance) {  
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Works without an injector instance when a CourseContract2 is already at hand.
   */
  public static void injectPresenter(OralTestReadFragment instance, CourseContract2 presenter) {  
    instance.presenter = presenter;
  }
}
