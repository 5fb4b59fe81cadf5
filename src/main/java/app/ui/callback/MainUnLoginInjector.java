/*
 * Dagger members injector for MainActivityForUnLogin. Each injectMembers call pulls a
 * MemberCallback and a PreferenceU from their providers and stores them in the presenter and
 * preferences fields, in that order. The static inject methods set one field each and can be used
 * directly by a caller holding the object, while create only wraps the constructor.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.MainActivityForUnLogin;

import dagger.MembersInjector;

import app.presenter.MemberCallback;

import javax.inject.Provider;

public final class MainUnLoginInjector implements MembersInjector<MainActivityForUnLogin> {
    public final Provider<MemberCallback> presenterProvider;
    public final Provider<PreferenceU> preferenceProvider;

    public MainUnLoginInjector(Provider<MemberCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        this.presenterProvider = presenterProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<MainActivityForUnLogin> create(Provider<MemberCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        return new MainUnLoginInjector(presenterProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(MainActivityForUnLogin instance) {
        // Every call makes fresh provider requests, so injecting the same activity twice replaces
        // both fields with whatever the providers hand out then.
        injectPresenter(instance, presenterProvider.get());
        injectPreference(instance, preferenceProvider.get());
    }

    public static void injectPresenter(MainActivityForUnLogin instance, MemberCallback presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreference(MainActivityForUnLogin instance, PreferenceU preferences) {
        instance.preferences = preferences;
    }
}
