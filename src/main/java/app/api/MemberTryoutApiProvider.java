/*
 * Dagger factory for MemberTryoutApi: create() returns the shared stateless INSTANCE, while get(),
 * provideInstance() and memberTryoutApi() each construct a new MemberTryoutApi per call.
 */
package app.api;

import dagger.internal.Factory;

public final class MemberTryoutApiProvider
        implements Factory<MemberTryoutApi> {

    public static final MemberTryoutApiProvider INSTANCE = new MemberTryoutApiProvider();

    public static MemberTryoutApiProvider create() {
        return INSTANCE;
    }

    public static MemberTryoutApi memberTryoutApi() {
        return new MemberTryoutApi();
    }

    public static MemberTryoutApi provideInstance() {
        return new MemberTryoutApi();
    }

    @Override
    public MemberTryoutApi get() {
        return provideInstance();
    }
}
