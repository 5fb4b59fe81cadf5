package app.di;

import app.ui.contract.ArticleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewClassContractFactory implements Factory<ArticleView> {
  public final ClassComponent module;

  public ReviewClassContractFactory(ClassComponent module) {
    this.module = module;
  }

  @Override
  public ArticleView get() {
    return provideChecked(module);
  }

  public static ReviewClassContractFactory create(ClassComponent module) {
    return new ReviewClassContractFactory(module);
  }

  public static ArticleView provideChecked(ClassComponent instance) {
    return Preconditions.checkNotNull(instance.provideReviewClassContract(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
