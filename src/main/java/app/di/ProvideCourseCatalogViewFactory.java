/*
 * Dagger factory that returns the CourseCatalogView held by a CourseCatalogModule. get() goes
 * through provideInstance to the proxy, which calls the module and fails on null.
 */
package app.di;

import app.ui.contract.CourseCatalogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCourseCatalogViewFactory implements Factory<CourseCatalogView> {
  public final CourseCatalogModule module;

  public ProvideCourseCatalogViewFactory(CourseCatalogModule module) {
    this.module = module;
  }

  @Override
  public CourseCatalogView get() {
    return provideInstance(module);
  }

  /**
   * No providers are needed because the module method takes no arguments.
   */
  public static CourseCatalogView provideInstance(CourseCatalogModule module) {
    return proxyProvideCourseCatalogView(module);
  }

  public static ProvideCourseCatalogViewFactory create(CourseCatalogModule module) {
    return new ProvideCourseCatalogViewFactory(module);
  }

  /**
   * Proxies {@link CourseCatalogModule#provideCourseCatalogView()}.
   */
  public static CourseCatalogView proxyProvideCourseCatalogView(CourseCatalogModule instance) {
    // A module constructed with a null view makes this throw a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideCourseCatalogView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
