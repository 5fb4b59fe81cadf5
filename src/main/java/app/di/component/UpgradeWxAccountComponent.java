/*
 * Dagger generates this component's implementation from UpgradeWxAccountModule and an AppComponent
 * dependency. It injects UpgradeWXAccountActivity and exposes a PairView, a ChatView and a
 * SignupApi.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.UpgradeWXAccountActivity;

import dagger.Component;

import app.api.SignupApi;
import app.di.UpgradeWxAccountModule;
import inject.scope.RuntimeScope;
import app.presenter.PairView;
import app.ui.contract.ChatView;

@Component(dependencies = AppComponent.class,modules = UpgradeWxAccountModule.class)
@RuntimeScope
public interface UpgradeWxAccountComponent {
  void injectUpgradeWxAccount(UpgradeWXAccountActivity instance);

  //暴露依赖的Service
  PairView provideService();

  //暴露依赖的Repository
  ChatView provideNavigator();

  SignupApi provideRepository();
}
