package app.di;

import app.ui.contract.PlaceholderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaceholderViewFactory implements Factory<PlaceholderView> {
  public final ReportModule module;

  public PlaceholderViewFactory(ReportModule module) {
    this.module = module;
  }

  @Override
  public PlaceholderView get() {
    return proxyProvide(module);
  }

  public static PlaceholderViewFactory create(ReportModule module) {
    return new PlaceholderViewFactory(module);
  }

  public static PlaceholderView proxyProvide(ReportModule instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
