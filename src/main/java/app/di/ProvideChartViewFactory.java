package app.di;

import app.ui.contract.ChartView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideChartViewFactory implements Factory<ChartView> {
  public final RankLevelModule module;

  public ProvideChartViewFactory(RankLevelModule module) {
    this.module = module;
  }

  @Override
  public ChartView get() {
    return provide(module);
  }

  public static ProvideChartViewFactory create(RankLevelModule module) {
    return new ProvideChartViewFactory(module);
  }

  public static ChartView provide(RankLevelModule instance) {
    return Preconditions.checkNotNull(instance.provideChartView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
