/*
 * Dagger members injector for the person-info activity, filling its LoadingCallback presenter and
 * PreferenceU store. injectMembers reads one value from each provider and hands it to the matching
 * static setter.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.PersonInfoActivity;

import dagger.MembersInjector;

import app.presenter.LoadingCallback;

import javax.inject.Provider;

public final class PersonInfoInjector implements MembersInjector<PersonInfoActivity> {
    public final Provider<LoadingCallback> presenterProvider;
    public final Provider<PreferenceU> preferenceProvider;

    public PersonInfoInjector(Provider<LoadingCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        this.presenterProvider = presenterProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<PersonInfoActivity> create(Provider<LoadingCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        return new PersonInfoInjector(presenterProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(PersonInfoActivity instance) {
        // Presenter before preferences; each static setter can also be used alone.
        injectPresenter(instance, presenterProvider.get());
        injectPreference(instance, preferenceProvider.get());
    }

    public static void injectPresenter(PersonInfoActivity instance, LoadingCallback presenter) {
        instance.presenter = presenter;
    }

    /**
     * Assigned to the activity's public preferences field without a copy being made here.
     */
    public static void injectPreference(PersonInfoActivity instance, PreferenceU preference) {
        instance.preferences = preference;
    }
}
