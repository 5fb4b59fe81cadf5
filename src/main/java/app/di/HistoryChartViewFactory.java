/*
 * Returns the HistoryChartView that a ProgressComponent hands out from provideHistoryChartView.
 * The component is stored at construction and asked again on every get(). A null answer throws
 * NullPointerException in provide instead of being injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui.contract.HistoryChartView;

public final class HistoryChartViewFactory implements Factory<HistoryChartView> {
  public final ProgressComponent module;

  public HistoryChartViewFactory(ProgressComponent module) {
    this.module = module;
  }

  @Override
  public HistoryChartView get() {
    return proxyProvide(module);
  }

  public static HistoryChartViewFactory create(ProgressComponent module) {
    return new HistoryChartViewFactory(module);
  }

  /** Proxies {@link ProgressComponent#provideHistoryChartView()}. */
  public static HistoryChartView proxyProvide(ProgressComponent instance) {
    return provide(instance);
  }

  public static HistoryChartView provide(ProgressComponent instance) {
    return Preconditions.checkNotNull(instance.provideHistoryChartView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
