package app.di;

import app.api.StudentRemoteApi;
import app.presenter.ReviewClassView;
import app.ui.contract.ArticleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewClassFactory implements Factory<ReviewClassView> {
  public final ClassComponent module;
  public final Provider<ArticleView> p0Provider;
  public final Provider<StudentRemoteApi> p1Provider;

  public ReviewClassFactory(ClassComponent module, Provider<ArticleView> p0Provider, Provider<StudentRemoteApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ReviewClassView get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ReviewClassFactory create(ClassComponent module, Provider<ArticleView> p0Provider, Provider<StudentRemoteApi> p1Provider) {
    return new ReviewClassFactory(module, p0Provider, p1Provider);
  }

  public static ReviewClassView provideChecked(ClassComponent instance, ArticleView p0, StudentRemoteApi p1) {
    return Preconditions.checkNotNull(instance.provideReviewClass(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
