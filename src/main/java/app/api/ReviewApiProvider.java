/*
 * Dagger factory that hands out ReviewApi instances; the factory itself is shared through
 * INSTANCE.
 */
package app.api;

public final class ReviewApiProvider implements dagger.internal.Factory<ReviewApi> {
  public static final ReviewApiProvider INSTANCE = new ReviewApiProvider();

  public static ReviewApiProvider getInstance() {
    return INSTANCE;
  }

  public static ReviewApi newReviewApi() {
    return new ReviewApi();
  }

  public static ReviewApi createReviewApi() {
    return new ReviewApi();
  }

  /**
   * Constructs a new ReviewApi on every call, with no caching.
   */
  @Override()
  public ReviewApi get() {
    return createReviewApi();
  }
}
