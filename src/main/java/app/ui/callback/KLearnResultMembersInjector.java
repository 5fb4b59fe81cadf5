/*
 * Dagger member injector for KLearnResultActivity: injectMembers takes one BaseLessonView from the
 * provider per call and stores it through the static setter.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.KLearnResultActivity;

import dagger.MembersInjector;

import app.presenter.BaseLessonView;

import javax.inject.Provider;

public final class KLearnResultMembersInjector implements MembersInjector<KLearnResultActivity> {
  public final Provider<BaseLessonView> presenterProvider;

  public KLearnResultMembersInjector(Provider<BaseLessonView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KLearnResultActivity> create(Provider<BaseLessonView> presenterProvider) {
    return new KLearnResultMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KLearnResultActivity instance) {
    setModel(instance, presenterProvider.get());
  }

  /**
   * Despite its name, setModel writes the activity's presenter field, which must be public because
   * the activity is in another package.
   */
  public static void setModel(KLearnResultActivity instance, BaseLessonView presenter) {
    instance.presenter = presenter;
  }
}
