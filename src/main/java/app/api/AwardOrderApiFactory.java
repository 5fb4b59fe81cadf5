/*
 * Dagger factory for AwardOrderApi: the shared INSTANCE hands out a new AwardOrderApi on every
 * get(), and provideApi() and createApi() likewise each construct a fresh one.
 */
package app.api;

import dagger.internal.Factory;

public final class AwardOrderApiFactory implements Factory<AwardOrderApi> {
    public static final AwardOrderApiFactory INSTANCE = new AwardOrderApiFactory();

    public static AwardOrderApiFactory getInstance() {
        return INSTANCE;
    }

    public static AwardOrderApi provideApi() {
        return new AwardOrderApi();
    }

    public static AwardOrderApi createApi() {
        return new AwardOrderApi();
    }

    @Override
    public AwardOrderApi get() {
        return createApi();
    }
}
