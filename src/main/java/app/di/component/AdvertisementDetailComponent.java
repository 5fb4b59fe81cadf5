/*
 * Dagger component in RuntimeScope, built on AppComponent with AwardModule. It injects
 * AdvertisementDetailActivity and exposes the GoldScoreService, ReportCallback and AwardView it
 * can provide to callers.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.AdvertisementDetailActivity;

import inject.scope.RuntimeScope;
import app.api.GoldScoreService;
import app.di.AwardModule;
import app.ui.contract.AwardView;
import app.presenter.ReportCallback;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = AwardModule.class)
public interface AdvertisementDetailComponent {
  void inject(AdvertisementDetailActivity activity);

  GoldScoreService getRepository();

  ReportCallback getPresenter();

  AwardView getHelper();
}
