/*
 * Dagger member injector for KnowYourselfFinishActivity: injectMembers takes one ProgressView from
 * the provider per call and assigns it through the static setter.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.KnowYourselfFinishActivity;

import dagger.MembersInjector;

import app.presenter.ProgressView;

import javax.inject.Provider;

public final class KnowYourselfFinishMembersInjector implements MembersInjector<KnowYourselfFinishActivity> {
  public final Provider<ProgressView> presenterProvider;

  public KnowYourselfFinishMembersInjector(Provider<ProgressView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KnowYourselfFinishActivity> create(Provider<ProgressView> presenterProvider) {
    return new KnowYourselfFinishMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KnowYourselfFinishActivity instance) {
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes presenter directly, so that field must stay public on the activity in its other
   * package; generated component code may also call this setter directly.
   */
  public static void setPresenter(KnowYourselfFinishActivity instance, ProgressView presenter) {
    instance.presenter = presenter;
  }
}
