/*
 * Adapts SemesterModule.provideBuilder to the Factory interface for ShareUrlApi. It has the same
 * shape as BundleFactory but is backed by a different module, and each get calls through
 * provideInstance and proxyProvide to the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.ShareUrlApi;

public final class DataBundleFactory implements Factory<ShareUrlApi> {
  public final SemesterModule dataSource;

  public DataBundleFactory(SemesterModule dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public ShareUrlApi get() {
    return provideInstance(dataSource);
  }

  public static ShareUrlApi provideInstance(SemesterModule dataSource) {
    return proxyProvide(dataSource);
  }

  public static DataBundleFactory create(SemesterModule dataSource) {
    return new DataBundleFactory(dataSource);
  }

  /**
   * A null from the module raises NullPointerException.
   */
  public static ShareUrlApi proxyProvide(SemesterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
