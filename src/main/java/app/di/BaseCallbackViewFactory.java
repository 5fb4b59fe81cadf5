package app.di;

import app.api.ConfigHolder;
import app.presenter.BaseCallbackView;
import app.ui.contract.PlaceholderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseCallbackViewFactory implements Factory<BaseCallbackView> {
  public final ReportModule module;
  public final Provider<PlaceholderView> p0Provider;
  public final Provider<ConfigHolder> p1Provider;

  public BaseCallbackViewFactory(ReportModule module, Provider<PlaceholderView> p0Provider, Provider<ConfigHolder> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public BaseCallbackView get() {
    return proxyProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static BaseCallbackViewFactory create(ReportModule module, Provider<PlaceholderView> p0Provider, Provider<ConfigHolder> p1Provider) {
    return new BaseCallbackViewFactory(module, p0Provider, p1Provider);
  }

  public static BaseCallbackView proxyProvide(ReportModule instance, PlaceholderView p0, ConfigHolder p1) {
    return Preconditions.checkNotNull(instance.provideReport(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
