/*
 * Creates an OrderChangeCallback by resolving a ComboOrderView and a CoinRepository from
 * providers. Both go to ComboOrderModule.provideOrderChangeCallback, which returns a new
 * ChangeCourseOrderPresenter. Construction only stores the module and providers; nothing is
 * resolved until get().
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.CoinRepository;
import app.presenter.OrderChangeCallback;
import app.ui.contract.ComboOrderView;

public final class OrderChangeCallbackFactory implements Factory<OrderChangeCallback> {
  public final ComboOrderModule module;

  /**
   * Queried on every get(); the presenter receives whatever view this provider returns at that
   * moment.
   */
  public final Provider<ComboOrderView> viewProvider;

  /**
   * ComboOrderModule has no method returning CoinRepository, so this provider is backed by some
   * other binding in the graph.
   */
  public final Provider<CoinRepository> repositoryProvider;

  public OrderChangeCallbackFactory(ComboOrderModule module, Provider<ComboOrderView> viewProvider, Provider<CoinRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderChangeCallback get() {
    return proxyProvide(module, viewProvider, repositoryProvider);
  }

  public static OrderChangeCallbackFactory create(ComboOrderModule module, Provider<ComboOrderView> viewProvider, Provider<CoinRepository> repositoryProvider) {
    return new OrderChangeCallbackFactory(module, viewProvider, repositoryProvider);
  }

  /** Proxies {@link ComboOrderModule#provideOrderChangeCallback(ComboOrderView, CoinRepository)}. */
  public static OrderChangeCallback proxyProvide(ComboOrderModule instance, Provider<ComboOrderView> viewProvider, Provider<CoinRepository> repositoryProvider) {
    // Both providers are resolved per call, view first. Two get() calls produce two presenters
    // even if the providers return the same objects.
    return provide(instance, viewProvider.get(), repositoryProvider.get());
  }

  public static OrderChangeCallback provide(ComboOrderModule instance, ComboOrderView view, CoinRepository repository) {
    // Rejects a null callback with NullPointerException before it can be injected.
    return Preconditions.checkNotNull(instance.provideOrderChangeCallback(view, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
