/*
 * Dagger members injector for PreferenceSettingSetLevelActivity. Each injectMembers call takes one
 * PayCallback from the provider and stores it in the activity's presenter field through the static
 * injectPresenter. That method can also be called directly with an existing presenter, and create
 * only wraps the constructor.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.PreferenceSettingSetLevelActivity;

import dagger.MembersInjector;

import app.presenter.PayCallback;

import javax.inject.Provider;

public final class PreferenceSettingInjector2 implements MembersInjector<PreferenceSettingSetLevelActivity> {
    public final Provider<PayCallback> provider;

    public PreferenceSettingInjector2(Provider<PayCallback> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PreferenceSettingSetLevelActivity> create(Provider<PayCallback> provider) {
        return new PreferenceSettingInjector2(provider);
    }

    @Override
    public void injectMembers(PreferenceSettingSetLevelActivity instance) {
        injectPresenter(instance, provider.get());
    }

    public static void injectPresenter(PreferenceSettingSetLevelActivity instance, PayCallback presenter) {
        instance.presenter = presenter;
    }
}
