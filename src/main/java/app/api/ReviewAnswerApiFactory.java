/*
 * Dagger factory for ReviewAnswerApi; the shared INSTANCE's get() delegates to createApi(), so
 * every injection, like every provideApi() call, yields a new ReviewAnswerApi.
 */
package app.api;

import dagger.internal.Factory;

public final class ReviewAnswerApiFactory implements Factory<ReviewAnswerApi> {
    public static final ReviewAnswerApiFactory INSTANCE = new ReviewAnswerApiFactory();

    public static ReviewAnswerApiFactory getInstance() {
        return INSTANCE;
    }

    public static ReviewAnswerApi provideApi() {
        return new ReviewAnswerApi();
    }

    public static ReviewAnswerApi createApi() {
        return new ReviewAnswerApi();
    }

    @Override
    public ReviewAnswerApi get() {
        return createApi();
    }
}
