/*
 * Dagger members injector for the logged-out profile screen, filling two fields: a ViewCallback
 * presenter and a PreferenceU preferences object, each taken from its own provider.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.PersonActivityUnlogin;

import dagger.MembersInjector;

import app.presenter.ViewCallback;

import javax.inject.Provider;

public final class PersonActivityUnloginInjector implements MembersInjector<PersonActivityUnlogin> {
    public final Provider<ViewCallback> presenterProvider;
    public final Provider<PreferenceU> preferenceProvider;

    /**
     * Holds both providers; neither is read until injection.
     */
    public PersonActivityUnloginInjector(Provider<ViewCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        this.presenterProvider = presenterProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<PersonActivityUnlogin> create(Provider<ViewCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        return new PersonActivityUnloginInjector(presenterProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(PersonActivityUnlogin instance) {
        // Presenter is injected before preferences; each provider's get is called once per
        // injectMembers call.
        injectPresenter(instance, presenterProvider.get());
        injectPreference(instance, preferenceProvider.get());
    }

    /**
     * Static so the presenter can be set without an injector instance; the logout click listener
     * later calls updatePair on this field.
     */
    public static void injectPresenter(PersonActivityUnlogin instance, ViewCallback presenter) {
        instance.presenter = presenter;
    }

    /**
     * Stores the given object in the activity's preferences field.
     */
    public static void injectPreference(PersonActivityUnlogin instance, PreferenceU preference) {
        instance.preferences = preference;
    }
}
