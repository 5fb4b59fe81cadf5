package app.di;

import app.ui.contract.CatalogHistoryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogHistoryViewFactory implements Factory<CatalogHistoryView> {
  public final CatalogHistoryModule module;

  public CatalogHistoryViewFactory(CatalogHistoryModule module) {
    this.module = module;
  }

  @Override
  public CatalogHistoryView get() {
    return provideView(module);
  }

  public static CatalogHistoryViewFactory create(CatalogHistoryModule module) {
    return new CatalogHistoryViewFactory(module);
  }

  public static CatalogHistoryView provideView(CatalogHistoryModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
