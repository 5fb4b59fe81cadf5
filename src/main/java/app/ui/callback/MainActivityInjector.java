/*
 * Dagger members injector for MainActivity. On every call, injectMembers requests a MemberCallback
 * and a PreferenceU from their providers and writes them to the mainPresenter and preferences
 * fields, presenter first. The static inject methods each set one field and let a caller inject
 * one field without a provider; create only wraps the constructor.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.MainActivity;

import dagger.MembersInjector;

import app.presenter.MemberCallback;

import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
    public final Provider<MemberCallback> presenterProvider;
    public final Provider<PreferenceU> preferenceProvider;

    public MainActivityInjector(Provider<MemberCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        this.presenterProvider = presenterProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MemberCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        return new MainActivityInjector(presenterProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Both fields are assigned without a null check, so a provider that returns null leaves
        // the matching field null.
        injectPresenter(instance, presenterProvider.get());
        injectPreference(instance, preferenceProvider.get());
    }

    public static void injectPresenter(MainActivity instance, MemberCallback presenter) {
        instance.mainPresenter = presenter;
    }

    public static void injectPreference(MainActivity instance, PreferenceU preferences) {
        instance.preferences = preferences;
    }
}
