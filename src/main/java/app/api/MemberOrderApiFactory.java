/*
 * Dagger factory for MemberOrderApi using its no-argument constructor; get() calls createApi(), so
 * neither it nor provideApi() ever hands back the same instance twice.
 */
package app.api;

import dagger.internal.Factory;

public final class MemberOrderApiFactory implements Factory<MemberOrderApi> {
    public static final MemberOrderApiFactory INSTANCE = new MemberOrderApiFactory();

    public static MemberOrderApiFactory getInstance() {
        return INSTANCE;
    }

    public static MemberOrderApi provideApi() {
        return new MemberOrderApi();
    }

    public static MemberOrderApi createApi() {
        return new MemberOrderApi();
    }

    @Override
    public MemberOrderApi get() {
        return createApi();
    }
}
