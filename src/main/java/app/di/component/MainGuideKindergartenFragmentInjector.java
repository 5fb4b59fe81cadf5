package app.di.component;

import app.presenter.StageCallback;
import cn.selvonia.commons.tools.PreferenceU;
import com.alvodex.stu.ui.fragment.MainGuideKindergartenFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainGuideKindergartenFragmentInjector implements MembersInjector<MainGuideKindergartenFragment> {
  public final Provider<StageCallback> presenterProvider;
  public final Provider<PreferenceU> preferenceProvider;

  public MainGuideKindergartenFragmentInjector(Provider<StageCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
    this.presenterProvider = presenterProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public void injectMembers(MainGuideKindergartenFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceU(instance, preferenceProvider.get());
  }

  public static void injectPresenter(MainGuideKindergartenFragment instance, StageCallback presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceU(MainGuideKindergartenFragment instance, PreferenceU preference) {
    instance.preference = preference;
  }
}
