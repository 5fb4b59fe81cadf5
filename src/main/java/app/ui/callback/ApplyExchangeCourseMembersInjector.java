/*
 * Dagger members injector that fills the presenter field of an ApplyExchangeCourseActivity with a
 * QRCallback obtained from the provider.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ApplyExchangeCourseActivity;

import dagger.MembersInjector;

import app.presenter.QRCallback;

import javax.inject.Provider;

public final class ApplyExchangeCourseMembersInjector implements MembersInjector<ApplyExchangeCourseActivity> {
  private final Provider<QRCallback> presenterProvider;

  public ApplyExchangeCourseMembersInjector(Provider<QRCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same result as the constructor, returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<ApplyExchangeCourseActivity> create(
      Provider<QRCallback> presenterProvider) {
    return new ApplyExchangeCourseMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyExchangeCourseActivity instance) {
    // One get() per injection; a failing provider leaves presenter unset.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ApplyExchangeCourseActivity instance,
      QRCallback presenter) {
    // A direct write from another package, so presenter must remain public.
    instance.presenter = presenter;
  }
}
