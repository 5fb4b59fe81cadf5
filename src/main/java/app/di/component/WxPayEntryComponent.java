/*
 * Dagger component for WXPayEntryActivity, built from WXPayModule plus an AppComponent dependency.
 * It exposes a TextActionView, a PayVerifyView and a PaymentApi to code that holds it.
 */
package app.di.component;

import com.alvodex.stu.wxapi.WXPayEntryActivity;

import dagger.Component;

import app.api.PaymentApi;
import app.main.core.di.WXPayModule;
import inject.scope.RuntimeScope;
import app.presenter.TextActionView;
import app.ui.contract.PayVerifyView;

@Component(dependencies = AppComponent.class,modules = WXPayModule.class)
@RuntimeScope
public interface WxPayEntryComponent {
  void injectWxPayEntry(WXPayEntryActivity instance);

  TextActionView exposeService();

  //暴露依赖的Repository
  PayVerifyView exposeRepository();

  PaymentApi exposeConfig();
}
