package app.di;

import app.ui.contract.TermForecastView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermForecastViewFactory implements Factory<TermForecastView> {
  public final TermForecastModule module;

  public TermForecastViewFactory(TermForecastModule module) {
    this.module = module;
  }

  @Override
  public TermForecastView get() {
    return provideView(module);
  }

  public static TermForecastViewFactory create(TermForecastModule module) {
    return new TermForecastViewFactory(module);
  }

  public static TermForecastView provideView(TermForecastModule instance) {
    return Preconditions.checkNotNull(instance.provideTermForecastView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
