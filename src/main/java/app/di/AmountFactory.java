package app.di;

import app.api.RecommendService;
import app.presenter.AmountView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AmountFactory implements Factory<AmountView> {
  public final ActivityModule4 module;
  public final Provider<RecommendService> serviceProvider;

  public AmountFactory(ActivityModule4 module, Provider<RecommendService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AmountView get() {
    return provideChecked(module, serviceProvider.get());
  }

  public static AmountFactory create(ActivityModule4 module, Provider<RecommendService> serviceProvider) {
    return new AmountFactory(module, serviceProvider);
  }

  public static AmountView provideChecked(ActivityModule4 instance, RecommendService service) {
    return Preconditions.checkNotNull(instance.provideAmountView(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
