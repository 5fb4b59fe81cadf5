package app.di;

import app.ui.contract.OralTestView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OralScoreContractFactory implements Factory<OralTestView2> {
  public final OralTestModule module;

  public OralScoreContractFactory(OralTestModule module) {
    this.module = module;
  }

  @Override
  public OralTestView2 get() {
    return proxyProvide(module);
  }

  public static OralScoreContractFactory create(OralTestModule module) {
    return new OralScoreContractFactory(module);
  }

  public static OralTestView2 proxyProvide(OralTestModule instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
