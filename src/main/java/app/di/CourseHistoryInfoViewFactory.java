/*
 * Returns the CourseHistoryInfoView that a RepositoryModule2 was constructed with, through its
 * provideSource. The module keeps that view in a public field and re-reads it on each get(). A
 * later reassignment of the field changes what get() returns, and a null field makes provide throw
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui.contract.CourseHistoryInfoView;

public final class CourseHistoryInfoViewFactory implements Factory<CourseHistoryInfoView> {
  public final RepositoryModule2 module;

  public CourseHistoryInfoViewFactory(RepositoryModule2 module) {
    this.module = module;
  }

  @Override
  public CourseHistoryInfoView get() {
    return proxyProvide(module);
  }

  public static CourseHistoryInfoViewFactory create(RepositoryModule2 module) {
    return new CourseHistoryInfoViewFactory(module);
  }

  /** Proxies {@link RepositoryModule2#provideSource()}. */
  public static CourseHistoryInfoView proxyProvide(RepositoryModule2 instance) {
    return provide(instance);
  }

  public static CourseHistoryInfoView provide(RepositoryModule2 instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
