/*
 * Dagger members injector that sets the refundPresenter field of ApplyRefundBankActivity to the
 * CashCallback taken from its provider.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ApplyRefundBankActivity;

import dagger.MembersInjector;

import app.presenter.CashCallback;

import javax.inject.Provider;

public final class ApplyRefundBankInjector implements MembersInjector<ApplyRefundBankActivity> {
  public final Provider<CashCallback> presenterProvider;

  public ApplyRefundBankInjector(Provider<CashCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyRefundBankActivity> create(Provider<CashCallback> presenterProvider) {
    return new ApplyRefundBankInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyRefundBankActivity instance) {
    // Each call asks the provider again, so whether the activity gets a shared or a fresh
    // presenter depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static so code that already holds a presenter can set the field without building an
   * injector; it overwrites whatever refundPresenter held.
   */
  public static void injectPresenter(ApplyRefundBankActivity instance, CashCallback presenter) {
    instance.refundPresenter = presenter;
  }
}
