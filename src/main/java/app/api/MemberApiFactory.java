/*
 * Dagger factory for MemberApi: the single INSTANCE creates a new MemberApi on each get(), as
 * provideApi() and createApi() also do.
 */
package app.api;

import dagger.internal.Factory;

public final class MemberApiFactory implements Factory<MemberApi> {
    public static final MemberApiFactory INSTANCE = new MemberApiFactory();

    public static MemberApiFactory getInstance() {
        return INSTANCE;
    }

    public static MemberApi provideApi() {
        return new MemberApi();
    }

    public static MemberApi createApi() {
        return new MemberApi();
    }

    @Override
    public MemberApi get() {
        return createApi();
    }
}
