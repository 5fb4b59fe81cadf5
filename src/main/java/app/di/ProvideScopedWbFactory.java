/*
 * Dagger Factory that hands out the RecommendCourseView returned by WbModule.provideSource. No
 * caching happens in this class: each get() calls provideSource again through provideInstance and
 * proxyProvide, and a null result becomes a NullPointerException with the message shown.
 */
package app.di;

import app.ui.contract.RecommendCourseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideScopedWbFactory implements Factory<RecommendCourseView> {
  public final WbModule module;

  public ProvideScopedWbFactory(WbModule module) {
    this.module = module;
  }

  public static ProvideScopedWbFactory create(WbModule module) {
    return new ProvideScopedWbFactory(module);
  }

  public static RecommendCourseView provideInstance(WbModule module) {
    return proxyProvide(module);
  }

  public static RecommendCourseView proxyProvide(WbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecommendCourseView get() {
    return provideInstance(module);
  }
}
