/*
 * Dagger members injector for PersonActivity that fills two fields, presenter and preferenceU,
 * each from its own provider. injectMembers sets the presenter first and then the preference
 * store, calling get once on each provider per injection.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.PersonActivity;

import dagger.MembersInjector;

import app.presenter.ViewCallback;

import javax.inject.Provider;

public final class PersonActivityInjector implements MembersInjector<PersonActivity> {
  public final Provider<ViewCallback> presenterProvider;
  public final Provider<PreferenceU> preferenceProvider;

  public PersonActivityInjector(Provider<ViewCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
    this.presenterProvider = presenterProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<PersonActivity> create(Provider<ViewCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
    return new PersonActivityInjector(presenterProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(PersonActivity instance) {
    // Both providers are queried on every injection, so repeating it can replace both fields with
    // whatever the providers hand out next.
    injectPresenter(instance, presenterProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * Static so a presenter can be assigned directly without creating an injector; it overwrites the
   * field.
   */
  public static void injectPresenter(PersonActivity instance, ViewCallback presenter) {
    instance.presenter = presenter;
  }

  /**
   * This stores the given preference store in the activity's preferenceU field and replaces any
   * earlier value.
   */
  public static void injectPreference(PersonActivity instance, PreferenceU preferenceU) {
    instance.preferenceU = preferenceU;
  }
}
