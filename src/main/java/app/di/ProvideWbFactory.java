/*
 * Dagger Factory that supplies the RecommendRepository from WbModule.provideHelper, calling it
 * afresh on each get(). The factory keeps only the module reference. A null from provideHelper
 * makes Preconditions.checkNotNull throw NullPointerException with the message in proxyProvide.
 */
package app.di;

import app.api.RecommendRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideWbFactory implements Factory<RecommendRepository> {
  public final WbModule module;

  public ProvideWbFactory(WbModule module) {
    this.module = module;
  }

  public static ProvideWbFactory create(WbModule module) {
    return new ProvideWbFactory(module);
  }

  public static RecommendRepository provideInstance(WbModule module) {
    return proxyProvide(module);
  }

  public static RecommendRepository proxyProvide(WbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecommendRepository get() {
    return provideInstance(module);
  }
}
