/*
 * Dagger factory for ReviewCallback that calls ReciteModule.provideReviewCallback on each get(),
 * producing a new SchedulePresenter over whatever primaryConfig holds at that moment.
 */
package app.di;

import app.presenter.ReviewCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewCallbackFactory implements Factory<ReviewCallback> {
  public final ReciteModule module;

  public ReviewCallbackFactory(ReciteModule module) {
    this.module = module;
  }

  public static ReviewCallbackFactory create(ReciteModule module) {
    return new ReviewCallbackFactory(module);
  }

  public static ReviewCallback provideInstance(ReciteModule module) {
    return provideChecked(module);
  }

  /**
   * The presenter is created with new, so the null check here cannot fail; a null primaryConfig is
   * passed through unchanged.
   */
  public static ReviewCallback provideChecked(ReciteModule module) {
    ReviewCallback reviewCallback = module.provideReviewCallback();
    return Preconditions.checkNotNull(
        reviewCallback, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public ReviewCallback get() {
    return provideInstance(module);
  }
}
