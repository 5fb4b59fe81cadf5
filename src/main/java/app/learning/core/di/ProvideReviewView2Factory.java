package app.learning.core.di;

import app.ui.contract.ReviewView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideReviewView2Factory implements Factory<ReviewView2> {
  public final MainGuideAITestModule module;

  public ProvideReviewView2Factory(MainGuideAITestModule module) {
    this.module = module;
  }

  @Override
  public ReviewView2 get() {
    return proxyProvide(module);
  }

  public static ProvideReviewView2Factory create(MainGuideAITestModule module) {
    return new ProvideReviewView2Factory(module);
  }

  public static ReviewView2 proxyProvide(MainGuideAITestModule instance) {
    return Preconditions.checkNotNull(instance.provideReviewView2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
