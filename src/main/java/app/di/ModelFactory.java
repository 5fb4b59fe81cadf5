/*
 * Dagger factory that produces a ReviewTagView from CommentTeacherModule. On get() it draws a
 * ReviewView from sourceProvider and a ReviewApi from apiProvider, then feeds both to
 * provideReviewTagView. It throws NullPointerException if the module returns null. The static
 * create, provideInstance and provideChecked expose the same steps without a factory instance.
 */
package app.di;

import javax.inject.Provider;

import app.presenter.ReviewTagView;
import app.api.ReviewApi;
import app.ui.contract.ReviewView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory<ReviewTagView> {
  public final CommentTeacherModule module;
  public final Provider<ReviewView> sourceProvider;
  public final Provider<ReviewApi> apiProvider;

  public ModelFactory(CommentTeacherModule module,
      Provider<ReviewView> sourceProvider,
      Provider<ReviewApi> apiProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.apiProvider = apiProvider;
  }

  public static ModelFactory create(CommentTeacherModule module,
      Provider<ReviewView> sourceProvider,
      Provider<ReviewApi> apiProvider) {
    return new ModelFactory(module, sourceProvider, apiProvider);
  }

  public static ReviewTagView provideInstance(CommentTeacherModule module,
      Provider<ReviewView> sourceProvider, Provider<ReviewApi> apiProvider) {
    return provideChecked(module, sourceProvider.get(), apiProvider.get());
  }

  /**
   * Takes already resolved values, so a caller that holds a ReviewView and a ReviewApi can skip
   * the providers; both are passed to the module unchanged.
   */
  public static ReviewTagView provideChecked(CommentTeacherModule module, ReviewView source,
      ReviewApi api) {
    ReviewTagView reviewTagView = module.provideReviewTagView(source, api);
    return Preconditions.checkNotNull(
        reviewTagView, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public ReviewTagView get() {
    return provideInstance(module, sourceProvider, apiProvider);
  }
}
