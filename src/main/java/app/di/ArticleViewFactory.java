/*
 * Supplies an ArticleView to the dependency graph by calling provideReviewClassContract on a
 * ClassComponent held since construction. get() and both static helpers lead into provide, so the
 * null check runs on every path.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui.contract.ArticleView;

public final class ArticleViewFactory implements Factory<ArticleView> {
  /**
   * Not checked in the constructor, so a null module fails only when get() first calls into it.
   */
  public final ClassComponent module;

  public ArticleViewFactory(ClassComponent module) {
    this.module = module;
  }

  @Override
  public ArticleView get() {
    return proxyProvide(module);
  }

  public static ArticleViewFactory create(ClassComponent module) {
    return new ArticleViewFactory(module);
  }

  /** Proxies {@link ClassComponent#provideArticleView()}. */
  public static ArticleView proxyProvide(ClassComponent instance) {
    return provide(instance);
  }

  public static ArticleView provide(ClassComponent instance) {
    return Preconditions.checkNotNull(instance.provideReviewClassContract(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
