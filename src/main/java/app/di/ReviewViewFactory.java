/*
 * Dagger factory that serves ReviewView by calling CommentTeacherModule.provideReviewView on every
 * get(), throwing NullPointerException with the message below if the module returns null.
 */
package app.di;

import app.ui.contract.ReviewView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewViewFactory implements Factory<ReviewView> {
  public final CommentTeacherModule module;

  public ReviewViewFactory(CommentTeacherModule module) {
    this.module = module;
  }

  public static ReviewViewFactory create(CommentTeacherModule module) {
    return new ReviewViewFactory(module);
  }

  /**
   * get() reuses this, so the instance and static paths behave identically; no result is cached.
   */
  public static ReviewView provideInstance(CommentTeacherModule module) {
    return provideChecked(module);
  }

  public static ReviewView provideChecked(CommentTeacherModule module) {
    ReviewView reviewView = module.provideReviewView();
    return Preconditions.checkNotNull(
        reviewView, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public ReviewView get() {
    return provideInstance(module);
  }
}
