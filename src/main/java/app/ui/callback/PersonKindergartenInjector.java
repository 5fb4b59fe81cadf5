/*
 * Dagger members injector for PersonKindergartenActivity. Each injectMembers call requests a
 * ViewCallback and a PreferenceU from their providers and assigns them to the presenter and
 * preference fields, presenter first. The static inject methods each set a single field and can be
 * called directly, while create merely wraps the constructor.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;

import dagger.MembersInjector;

import app.presenter.ViewCallback;

import javax.inject.Provider;

public final class PersonKindergartenInjector implements MembersInjector<PersonKindergartenActivity> {
    public final Provider<ViewCallback> presenterProvider;
    public final Provider<PreferenceU> preferenceProvider;

    public PersonKindergartenInjector(Provider<ViewCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        this.presenterProvider = presenterProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<PersonKindergartenActivity> create(Provider<ViewCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        return new PersonKindergartenInjector(presenterProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(PersonKindergartenActivity instance) {
        // A new pair of provider requests is made on each call. A provider returning null is not
        // checked and leaves that field null.
        injectPresenter(instance, presenterProvider.get());
        injectPreference(instance, preferenceProvider.get());
    }

    public static void injectPresenter(PersonKindergartenActivity instance, ViewCallback presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreference(PersonKindergartenActivity instance, PreferenceU preferences) {
        instance.preference = preferences;
    }
}
