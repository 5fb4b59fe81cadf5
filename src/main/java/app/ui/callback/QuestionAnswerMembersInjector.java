/*
 * Dagger member injector for QuestionAnswerActivity: injectMembers fetches one ScaleView from the
 * provider per call and assigns it through the static setter.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.QuestionAnswerActivity;

import dagger.MembersInjector;

import app.presenter.ScaleView;

import javax.inject.Provider;

public final class QuestionAnswerMembersInjector implements MembersInjector<QuestionAnswerActivity> {
  public final Provider<ScaleView> presenterProvider;

  public QuestionAnswerMembersInjector(Provider<ScaleView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionAnswerActivity> create(Provider<ScaleView> presenterProvider) {
    return new QuestionAnswerMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionAnswerActivity instance) {
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the activity's presenter field directly, so it must be public across packages;
   * generated component code can call this setter without an injector instance.
   */
  public static void setPresenter(QuestionAnswerActivity instance, ScaleView presenter) {
    instance.presenter = presenter;
  }
}
