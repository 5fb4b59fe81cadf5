/*
 * A dagger MembersInjector for MainGuideKindergartenFragment that fills two fields: the
 * StageCallback presenter and the PreferenceU object. injectMembers gets one instance from each
 * provider per call, presenter first, and assigns them through static helpers. Those helpers can
 * also be called directly with values that are already built.
 */
package app.ui.listener;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.fragment.MainGuideKindergartenFragment;

import dagger.MembersInjector;

import app.presenter.StageCallback;

import javax.inject.Provider;

public final class GuideKindergartenInjector implements MembersInjector<MainGuideKindergartenFragment> {
  public final Provider<StageCallback> presenterProvider;

  public final Provider<PreferenceU> preferenceProvider;

  public GuideKindergartenInjector(Provider<StageCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
    this.presenterProvider = presenterProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<MainGuideKindergartenFragment> create(Provider<StageCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
    return new GuideKindergartenInjector(presenterProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(MainGuideKindergartenFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceU(instance, preferenceProvider.get());
  }

  /**
   * This is a plain field write with no null check, so passing null leaves the fragment's
   * presenter null.
   */
  public static void injectPresenter(MainGuideKindergartenFragment instance, StageCallback presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceU(MainGuideKindergartenFragment instance,
      PreferenceU preferenceU) {
    instance.preference = preferenceU;
  }
}
