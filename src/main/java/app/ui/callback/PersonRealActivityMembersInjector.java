/*
 * Dagger members injector for the real-person activity. On each injection it takes a PreferenceU
 * from its provider and stores it in the activity's preferenceStore field. The static create
 * method builds an injector around a given provider. The static injectPreference method does the
 * assignment alone and can be called without an injector.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.PersonRealActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonRealActivityMembersInjector implements MembersInjector<PersonRealActivity> {
    public final Provider<PreferenceU> preferenceProvider;

    public PersonRealActivityMembersInjector(Provider<PreferenceU> preferenceProvider) {
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<PersonRealActivity> create(Provider<PreferenceU> preferenceProvider) {
        return new PersonRealActivityMembersInjector(preferenceProvider);
    }

    @Override
    public void injectMembers(PersonRealActivity instance) {
        injectPreference(instance, preferenceProvider.get());

    }

    public static void injectPreference(PersonRealActivity instance, PreferenceU preference) {
        instance.preferenceStore = preference;
    }

}
