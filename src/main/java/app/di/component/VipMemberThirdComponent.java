/*
 * Dagger generates this component from ViewModule and the AppComponent it depends on. It injects
 * VipMemberThirdFragment and exposes the presenter, the RecordListView and the
 * ComboForecastInjectableC bindings.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.VipMemberThirdFragment;

import dagger.Component;

import app.api.ComboForecastInjectableC;
import app.di.ViewModule;
import inject.scope.RuntimeScope;
import app.presenter.VipMemberThirdPresenter;
import app.ui.contract.RecordListView;

@RuntimeScope
@Component(dependencies = AppComponent.class,modules = ViewModule.class)
public interface VipMemberThirdComponent {
  void injectVipMemberThird(VipMemberThirdFragment fragment);
  VipMemberThirdPresenter exposeVipService();
  RecordListView exposeVipRepository();
  ComboForecastInjectableC exposeVipConfig();
}
