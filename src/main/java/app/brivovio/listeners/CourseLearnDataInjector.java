/*
 * Fills the presenter and preference fields of a course-learn-data activity from two providers.
 * create wraps the providers. injectMembers takes one value from each provider per call and hands
 * it to a static setter, which assigns the activity's field directly. Both fields must therefore
 * be non-private, and they are only set once injection has run.
 */
package app.brivovio.listeners;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;

import dagger.MembersInjector;

import app.presenter.CourseOrderView;

import javax.inject.Provider;

public final class CourseLearnDataInjector implements MembersInjector<CourseLearnDataBrivoVioActivity> {
  public final Provider<CourseOrderView> presenterProvider;

  public final Provider<PreferenceU> preferenceProvider;

  public CourseLearnDataInjector(Provider<CourseOrderView> presenterProvider,
      Provider<PreferenceU> preferenceProvider) {
    this.presenterProvider = presenterProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<CourseLearnDataBrivoVioActivity> create(
      Provider<CourseOrderView> presenterProvider, Provider<PreferenceU> preferenceProvider) {
    return new CourseLearnDataInjector(presenterProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(CourseLearnDataBrivoVioActivity instance) {
    // The presenter is assigned first, then the preferences; a given provider's get() may hand out
    // a new or a shared instance.
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceU(instance, preferenceProvider.get());
  }

  public static void injectPresenter(CourseLearnDataBrivoVioActivity instance, CourseOrderView presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceU(CourseLearnDataBrivoVioActivity instance,
      PreferenceU preferenceU) {
    instance.preferenceU = preferenceU;
  }
}
