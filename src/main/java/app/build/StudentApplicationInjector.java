/*
 * Performs member injection for StudentApplication in the form dagger's MembersInjector expects.
 * The injector stores two providers, and injectMembers takes one instance from each and assigns
 * them to the application's appInitializer and preferences fields, in that order. The static
 * inject methods do the same single assignments for callers that already hold the objects.
 */
package app.build;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;

import dagger.MembersInjector;

import app.setup.SdkInitializer;

import javax.inject.Provider;

public final class StudentApplicationInjector
    implements MembersInjector<StudentApplication> {
  public final Provider<SdkInitializer> apiProvider;

  public final Provider<PreferenceU> preferenceProvider;

  public StudentApplicationInjector(Provider<SdkInitializer> apiProvider,
      Provider<PreferenceU> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<StudentApplication> create(
      Provider<SdkInitializer> apiProvider,
      Provider<PreferenceU> preferenceProvider) {
    return new StudentApplicationInjector(apiProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(StudentApplication instance) {
    // The providers are asked again on every injectMembers call, so whether the same instance is
    // reused depends on each provider's scope.
    injectApi(instance, apiProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectApi(StudentApplication instance,
      SdkInitializer api) {
    instance.appInitializer = api;
  }

  public static void injectPreference(StudentApplication instance,
      PreferenceU preference) {
    instance.preferences = preference;
  }
}
