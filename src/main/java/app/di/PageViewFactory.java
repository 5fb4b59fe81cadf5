/*
 * Dagger factory for PageView: get() asks CashListModule.providePageView for the view and throws
 * NullPointerException when it is null, with no caching between calls.
 */
package app.di;

import app.ui.contract.PageView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageViewFactory implements Factory<PageView> {
  public final CashListModule module;

  public PageViewFactory(CashListModule module) {
    this.module = module;
  }

  public static PageViewFactory create(CashListModule module) {
    return new PageViewFactory(module);
  }

  public static PageView provideInstance(CashListModule module) {
    return provideChecked(module);
  }

  /**
   * Shared by get() and provideInstance, so both paths apply the same null check.
   */
  public static PageView provideChecked(CashListModule module) {
    PageView pageView = module.providePageView();
    return Preconditions.checkNotNull(
        pageView, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public PageView get() {
    return provideInstance(module);
  }
}
