/*
 * Dagger member injector that puts a TimeSelectCallback from its provider into
 * VipMemberForthFragment's presenter field.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.VipMemberForthFragment;

import dagger.MembersInjector;

import app.presenter.TimeSelectCallback;

import javax.inject.Provider;

public final class VipMemberForthFragmentInjector implements MembersInjector<VipMemberForthFragment> {
    public final Provider<TimeSelectCallback> provider;

    public VipMemberForthFragmentInjector(Provider<TimeSelectCallback> provider) {
        this.provider = provider;
    }

    public static MembersInjector<VipMemberForthFragment> create(Provider<TimeSelectCallback> provider) {
        return new VipMemberForthFragmentInjector(provider);
    }

    @Override
    public void injectMembers(VipMemberForthFragment instance) {
        // provider.get() runs on every injection; injectPresenter can also be called directly to
        // set a chosen presenter.
        injectPresenter(instance, provider.get());
    }

    public static void injectPresenter(VipMemberForthFragment instance, TimeSelectCallback presenter) {
        instance.presenter = presenter;
    }
}
