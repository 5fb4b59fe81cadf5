package app.di;

import app.api.LanguageService;
import app.presenter.ReviewStateView;
import app.ui.contract.LanguageListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LanguageDetailPresenterFactory implements Factory<ReviewStateView> {
  public final ScheduleModule2 module;
  public final Provider<LanguageListView> p0Provider;
  public final Provider<LanguageService> p1Provider;

  public LanguageDetailPresenterFactory(ScheduleModule2 module, Provider<LanguageListView> p0Provider, Provider<LanguageService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ReviewStateView get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static LanguageDetailPresenterFactory create(ScheduleModule2 module, Provider<LanguageListView> p0Provider, Provider<LanguageService> p1Provider) {
    return new LanguageDetailPresenterFactory(module, p0Provider, p1Provider);
  }

  public static ReviewStateView provideChecked(ScheduleModule2 instance, LanguageListView p0, LanguageService p1) {
    return Preconditions.checkNotNull(instance.provideSchedule(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
