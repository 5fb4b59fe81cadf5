/*
 * Dagger members injector for BindPhoneSetPwdActivity. The static create method builds it around a
 * ProfileCallback provider. injectMembers takes one value from that provider and hands it to
 * injectPresenter, which assigns it straight to the activity's presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.BindPhoneSetPwdActivity;

import dagger.MembersInjector;

import app.presenter.ProfileCallback;

import javax.inject.Provider;

public final class BindPhoneSetPwdActivityMembersInjector implements MembersInjector<BindPhoneSetPwdActivity> {
    /**
     * Every injectMembers call draws from this provider, so injecting the same activity twice
     * replaces its presenter with whatever the provider returns the second time.
     */
    public final Provider<ProfileCallback> presenterProvider;

    public BindPhoneSetPwdActivityMembersInjector(Provider<ProfileCallback> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BindPhoneSetPwdActivity> create(Provider<ProfileCallback> presenterProvider) {
        return new BindPhoneSetPwdActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BindPhoneSetPwdActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(BindPhoneSetPwdActivity instance, ProfileCallback presenter) {
        instance.presenter = presenter;
    }
}
