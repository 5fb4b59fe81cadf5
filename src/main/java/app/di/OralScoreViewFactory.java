package app.di;

import app.api.ShareApi2;
import app.presenter.OralScoreView;
import app.ui.contract.OralTestView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OralScoreViewFactory implements Factory<OralScoreView> {
  public final OralTestModule module;
  public final Provider<OralTestView2> p0Provider;
  public final Provider<ShareApi2> p1Provider;

  public OralScoreViewFactory(OralTestModule module, Provider<OralTestView2> p0Provider, Provider<ShareApi2> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public OralScoreView get() {
    return proxyProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static OralScoreViewFactory create(OralTestModule module, Provider<OralTestView2> p0Provider, Provider<ShareApi2> p1Provider) {
    return new OralScoreViewFactory(module, p0Provider, p1Provider);
  }

  public static OralScoreView proxyProvide(OralTestModule instance, OralTestView2 p0, ShareApi2 p1) {
    return Preconditions.checkNotNull(instance.provideOralScoreView(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
