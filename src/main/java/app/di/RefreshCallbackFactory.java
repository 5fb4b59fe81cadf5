/*
 * Produces a RefreshCallback by resolving a HistoryChartView and a SimpleHolder from providers and
 * passing them to ProgressComponent.provideRefreshCallback. The factory stores the component and
 * both providers at construction. It resolves the dependencies only in get(), once per call.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.SimpleHolder;
import app.presenter.RefreshCallback;
import app.ui.contract.HistoryChartView;

public final class RefreshCallbackFactory implements Factory<RefreshCallback> {
  public final ProgressComponent module;

  /**
   * HistoryChartViewFactory can supply this type from the same ProgressComponent type through
   * provideHistoryChartView.
   */
  public final Provider<HistoryChartView> viewProvider;

  /**
   * Passed to the module as the data argument and resolved again for each callback built.
   */
  public final Provider<SimpleHolder> dataProvider;

  public RefreshCallbackFactory(ProgressComponent module, Provider<HistoryChartView> viewProvider, Provider<SimpleHolder> dataProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public RefreshCallback get() {
    return proxyProvide(module, viewProvider, dataProvider);
  }

  public static RefreshCallbackFactory create(ProgressComponent module, Provider<HistoryChartView> viewProvider, Provider<SimpleHolder> dataProvider) {
    return new RefreshCallbackFactory(module, viewProvider, dataProvider);
  }

  /** Proxies {@link ProgressComponent#provideRefreshCallback(HistoryChartView, SimpleHolder)}. */
  public static RefreshCallback proxyProvide(ProgressComponent instance, Provider<HistoryChartView> viewProvider, Provider<SimpleHolder> dataProvider) {
    // Java evaluates the arguments left to right, so the view is resolved before the data holder.
    return provide(instance, viewProvider.get(), dataProvider.get());
  }

  public static RefreshCallback provide(ProgressComponent instance, HistoryChartView view, SimpleHolder data) {
    // A null from provideRefreshCallback is turned into NullPointerException here.
    return Preconditions.checkNotNull(instance.provideRefreshCallback(view, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
