package app.di;

import app.api.CatalogHistoryRepository;
import app.presenter.StatusView;
import app.ui.contract.CatalogHistoryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatusPresenterFactory implements Factory<StatusView> {
  public final CatalogHistoryModule module;
  public final Provider<CatalogHistoryView> viewProvider;
  public final Provider<CatalogHistoryRepository> repositoryProvider;

  public StatusPresenterFactory(CatalogHistoryModule module, Provider<CatalogHistoryView> viewProvider, Provider<CatalogHistoryRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StatusView get() {
    return provideChecked(module, viewProvider.get(), repositoryProvider.get());
  }

  public static StatusPresenterFactory create(CatalogHistoryModule module, Provider<CatalogHistoryView> viewProvider, Provider<CatalogHistoryRepository> repositoryProvider) {
    return new StatusPresenterFactory(module, viewProvider, repositoryProvider);
  }

  public static StatusView provideChecked(CatalogHistoryModule instance, CatalogHistoryView view, CatalogHistoryRepository repository) {
    return Preconditions.checkNotNull(instance.providePresenter(view, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
