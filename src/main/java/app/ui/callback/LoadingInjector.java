/*
 * Dagger members injector for the loading activity, filling two public fields: the UpdateCallback
 * presenter and the PreferenceU store. injectMembers reads one value from each provider and passes
 * it to the matching static setter.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.LoadingActivity;

import dagger.MembersInjector;

import app.presenter.UpdateCallback;

import javax.inject.Provider;

public final class LoadingInjector implements MembersInjector<LoadingActivity> {
    public final Provider<UpdateCallback> presenterProvider;
    public final Provider<PreferenceU> preferenceProvider;

    public LoadingInjector(Provider<UpdateCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        this.presenterProvider = presenterProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<LoadingActivity> create(Provider<UpdateCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        return new LoadingInjector(presenterProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(LoadingActivity instance) {
        // Presenter first, then preferences; each static setter can also be called on its own to
        // set one field.
        injectPresenter(instance, presenterProvider.get());
        injectPreference(instance, preferenceProvider.get());
    }

    public static void injectPresenter(LoadingActivity instance, UpdateCallback presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreference(LoadingActivity instance, PreferenceU preference) {
        // The field receives whatever instance the provider supplied; this injector does not keep
        // it.
        instance.preferences = preference;
    }
}
