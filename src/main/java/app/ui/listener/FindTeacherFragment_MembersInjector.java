/*
 * Dagger members injector for FindTeacherFragment. injectMembers asks the stored provider for a
 * ReportShareCallback and writes it into the fragment's presenter field through injectPresenter.
 * That static method can also be called directly to set the field without any provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.FindTeacherFragment;

import dagger.MembersInjector;

import app.presenter.ReportShareCallback;

import javax.inject.Provider;

public final class FindTeacherFragment_MembersInjector implements MembersInjector<FindTeacherFragment> {
  public final Provider<ReportShareCallback> provider;

  public FindTeacherFragment_MembersInjector(Provider<ReportShareCallback> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<FindTeacherFragment> create(Provider<ReportShareCallback> provider) {  
    return new FindTeacherFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(FindTeacherFragment instance) {  
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(FindTeacherFragment instance, ReportShareCallback presenter) {  
    instance.presenter = presenter;
  }

}
