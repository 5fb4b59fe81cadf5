/*
 * Dagger members injector that gives an ApplyRefundAlipayActivity its presenter, a
 * CashListCallback supplied by the provider.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ApplyRefundAlipayActivity;

import dagger.MembersInjector;

import app.presenter.CashListCallback;

import javax.inject.Provider;

public final class ApplyRefundAlipayMembersInjector implements MembersInjector<ApplyRefundAlipayActivity> {
  private final Provider<CashListCallback> presenterProvider;

  public ApplyRefundAlipayMembersInjector(Provider<CashListCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyRefundAlipayActivity> create(
      Provider<CashListCallback> presenterProvider) {
    return new ApplyRefundAlipayMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyRefundAlipayActivity instance) {
    // Each injection pulls a fresh value from the provider; a scoped provider may hand back the
    // same CashListCallback every time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ApplyRefundAlipayActivity instance,
      CashListCallback presenter) {
    // Plain assignment across packages; the field must be public and is overwritten if injection
    // runs twice.
    instance.presenter = presenter;
  }
}
