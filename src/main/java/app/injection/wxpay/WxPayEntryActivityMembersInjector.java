/*
 * Dagger members injector for WXPayEntryActivity: injectMembers takes a TextActionView from the
 * provider and assigns it to the activity's presenter field through injectPresenter. create wraps
 * a provider in a new injector, and injectPresenter can be called directly with a ready instance.
 */
package app.injection.wxpay;

import app.presenter.TextActionView;

import com.alvodex.stu.wxapi.WXPayEntryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WxPayEntryActivityMembersInjector implements MembersInjector<WXPayEntryActivity> {
  public final Provider<TextActionView> presenterProvider;

  public WxPayEntryActivityMembersInjector(Provider<TextActionView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(
      Provider<TextActionView> presenterProvider) {
    return new WxPayEntryActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    // Provider.get runs on each injection; whether it yields a new object depends on the
    // provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WXPayEntryActivity instance, TextActionView presenter) {
    instance.presenter = presenter;
  }
}
