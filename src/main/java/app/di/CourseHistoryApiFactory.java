/*
 * Supplies a CourseHistoryApi from RepositoryModule2.provideCourseHistoryApi, which constructs a
 * new instance on each call. So each get() here returns a separate object rather than a shared
 * one, after the same null check used by the other factories.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.CourseHistoryApi;

public final class CourseHistoryApiFactory implements Factory<CourseHistoryApi> {
  public final RepositoryModule2 module;

  public CourseHistoryApiFactory(RepositoryModule2 module) {
    this.module = module;
  }

  @Override
  public CourseHistoryApi get() {
    return proxyProvide(module);
  }

  public static CourseHistoryApiFactory create(RepositoryModule2 module) {
    return new CourseHistoryApiFactory(module);
  }

  /** Proxies {@link RepositoryModule2#provideCourseHistoryApi()}. */
  public static CourseHistoryApi proxyProvide(RepositoryModule2 instance) {
    return provide(instance);
  }

  public static CourseHistoryApi provide(RepositoryModule2 instance) {
    return Preconditions.checkNotNull(instance.provideCourseHistoryApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
