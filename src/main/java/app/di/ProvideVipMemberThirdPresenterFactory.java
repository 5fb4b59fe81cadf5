package app.di;

import app.api.ComboForecastInjectableC;
import app.presenter.VipMemberThirdPresenter;
import app.ui.contract.RecordListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideVipMemberThirdPresenterFactory implements Factory<VipMemberThirdPresenter> {
  public final ViewModule module;
  public final Provider<RecordListView> p0Provider;
  public final Provider<ComboForecastInjectableC> p1Provider;

  public ProvideVipMemberThirdPresenterFactory(ViewModule module, Provider<RecordListView> p0Provider, Provider<ComboForecastInjectableC> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public VipMemberThirdPresenter get() {
    return provide(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvideVipMemberThirdPresenterFactory create(ViewModule module, Provider<RecordListView> p0Provider, Provider<ComboForecastInjectableC> p1Provider) {
    return new ProvideVipMemberThirdPresenterFactory(module, p0Provider, p1Provider);
  }

  public static VipMemberThirdPresenter provide(ViewModule instance, RecordListView p0, ComboForecastInjectableC p1) {
    return Preconditions.checkNotNull(instance.provideQc(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
