package app.di;

import app.api.ShareApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OralScoreApiFactory implements Factory<ShareApi2> {
  public final OralTestModule module;

  public OralScoreApiFactory(OralTestModule module) {
    this.module = module;
  }

  @Override
  public ShareApi2 get() {
    return proxyProvide(module);
  }

  public static OralScoreApiFactory create(OralTestModule module) {
    return new OralScoreApiFactory(module);
  }

  public static ShareApi2 proxyProvide(OralTestModule instance) {
    return Preconditions.checkNotNull(instance.provideShareApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
