package app.di.component;

import app.presenter.ClassCallback;
import cn.selvonia.commons.tools.PreferenceU;
import com.alvodex.stu.ui.fragment.MainGuideFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainGuideInjector implements MembersInjector<MainGuideFragment> {
  public final Provider<ClassCallback> presenterProvider;
  public final Provider<PreferenceU> preferencesProvider;

  public MainGuideInjector(Provider<ClassCallback> presenterProvider, Provider<PreferenceU> preferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(MainGuideFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPresenter(MainGuideFragment instance, ClassCallback presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(MainGuideFragment instance, PreferenceU preferences) {
    instance.preferences = preferences;
  }
}
