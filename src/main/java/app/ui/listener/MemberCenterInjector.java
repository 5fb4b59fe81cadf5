/*
 * Dagger MembersInjector for KMemberCenterFragment that fills its presenter field from the
 * supplied provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.KMemberCenterFragment;

import dagger.MembersInjector;

import app.presenter.MemberView;

import javax.inject.Provider;

public final class MemberCenterInjector implements MembersInjector<KMemberCenterFragment> {

    public final Provider<MemberView> provider;

    public MemberCenterInjector(Provider<MemberView> provider) {
        this.provider = provider;
    }

    public static MembersInjector<KMemberCenterFragment> create(Provider<MemberView> provider) {
        return new MemberCenterInjector(provider);
    }

    @Override
    public void injectMembers(KMemberCenterFragment instance) {
        // Calls provider.get() on each injection; whether that yields a new or a shared MemberView
        // depends on the provider.
        injectPresenter(instance, provider.get());
    }

    /**
     * Static, so it can be called without an injector instance.
     */
    public static void injectPresenter(KMemberCenterFragment memberCenterFragment, MemberView presenter) {
        memberCenterFragment.presenter = presenter;
    }
}
