package app.di;

import app.api.CoinChangeCourseRepository;
import app.presenter.OrderCallback;
import app.ui.contract.ComboView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleIntroducePresenterFactory implements Factory<OrderCallback> {
  public final ScheduleIntroduceModule module;
  public final Provider<ComboView> p0Provider;
  public final Provider<CoinChangeCourseRepository> p1Provider;

  public ScheduleIntroducePresenterFactory(ScheduleIntroduceModule module, Provider<ComboView> p0Provider, Provider<CoinChangeCourseRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public OrderCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ScheduleIntroducePresenterFactory create(ScheduleIntroduceModule module, Provider<ComboView> p0Provider, Provider<CoinChangeCourseRepository> p1Provider) {
    return new ScheduleIntroducePresenterFactory(module, p0Provider, p1Provider);
  }

  public static OrderCallback provideChecked(ScheduleIntroduceModule instance, ComboView p0, CoinChangeCourseRepository p1) {
    return Preconditions.checkNotNull(instance.provideScheduleIntroducePresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
