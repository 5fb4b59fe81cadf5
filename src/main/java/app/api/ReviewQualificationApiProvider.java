/*
 * A Dagger factory for ReviewQualificationApi. A single shared INSTANCE is exposed, and
 * newReviewQualificationApi, createReviewQualificationApi and get() each construct a new
 * ReviewQualificationApi with no caching.
 */
package app.api;

public final class ReviewQualificationApiProvider implements dagger.internal.Factory<ReviewQualificationApi> {
    public static final ReviewQualificationApiProvider INSTANCE = new ReviewQualificationApiProvider();

    public static ReviewQualificationApiProvider getInstance() {
        return INSTANCE;
    }

    public static ReviewQualificationApi newReviewQualificationApi() {
        return new ReviewQualificationApi();
    }

    public static ReviewQualificationApi createReviewQualificationApi() {
        return new ReviewQualificationApi();
    }

    @Override
    public ReviewQualificationApi get() {
        // Goes through createReviewQualificationApi, so every injection point receives a new
        // object.
        return createReviewQualificationApi();
    }
}
