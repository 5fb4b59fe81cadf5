/*
 * Dagger members injector for the teacher guidance fragment. It fills two fields from separate
 * providers: the SeatListCallback presenter and a PreferenceU instance. create builds it from both
 * providers. injectMembers asks each provider for one instance per call and routes the values
 * through the static injectPresenter and injectPreference methods, which can also be called
 * individually.
 */
package app.ui.listener;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.fragment.TeacherGuidanceFragment;

import app.presenter.SeatListCallback;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherGuidanceFragmentInjector
    implements MembersInjector<TeacherGuidanceFragment> {
  public final Provider<SeatListCallback> presenterProvider;

  public final Provider<PreferenceU> preferenceProvider;

  public TeacherGuidanceFragmentInjector(Provider<SeatListCallback> presenterProvider,
      Provider<PreferenceU> preferenceProvider) {
    this.presenterProvider = presenterProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<TeacherGuidanceFragment> create(
      Provider<SeatListCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
    return new TeacherGuidanceFragmentInjector(presenterProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(TeacherGuidanceFragment instance) {
    // The presenter is assigned before the preference, so a failure in the presenter provider
    // leaves the preference field unset.
    injectPresenter(instance, presenterProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectPresenter(TeacherGuidanceFragment instance, SeatListCallback presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreference(TeacherGuidanceFragment instance, PreferenceU preference) {
    instance.preference = preference;
  }
}
