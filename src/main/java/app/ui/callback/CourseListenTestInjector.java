/*
 * Dagger members injector for CourseListenTestActivity that fills two fields, presenter and
 * preferences, each from its own provider. injectMembers sets the presenter first and then the
 * preference store, calling get once on each provider.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.CourseListenTestActivity;

import dagger.MembersInjector;

import app.presenter.CourseListView;

import javax.inject.Provider;

public final class CourseListenTestInjector implements MembersInjector<CourseListenTestActivity> {
  public final Provider<CourseListView> presenterProvider;
  public final Provider<PreferenceU> preferenceProvider;

  public CourseListenTestInjector(Provider<CourseListView> presenterProvider, Provider<PreferenceU> preferenceProvider) {
    this.presenterProvider = presenterProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<CourseListenTestActivity> create(Provider<CourseListView> presenterProvider, Provider<PreferenceU> preferenceProvider) {
    return new CourseListenTestInjector(presenterProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(CourseListenTestActivity instance) {
    // Each injection pulls fresh values from both providers, so what the activity receives follows
    // those providers' scopes.
    injectPresenter(instance, presenterProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * The static setters let code assign either field on its own without an injector; each one
   * simply overwrites the field.
   */
  public static void injectPresenter(CourseListenTestActivity instance, CourseListView presenter) {
    instance.presenter = presenter;
  }

  /**
   * This assigns the preference store to the activity's preferences field and replaces any earlier
   * value.
   */
  public static void injectPreference(CourseListenTestActivity instance, PreferenceU preferences) {
    instance.preferences = preferences;
  }
}
