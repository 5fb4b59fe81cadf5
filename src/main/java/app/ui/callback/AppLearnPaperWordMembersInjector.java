/*
 * Dagger members injector that sets the presenter field of an AppLearnPaperWordActivity to a
 * LessonCallback taken from its provider.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.AppLearnPaperWordActivity;

import dagger.MembersInjector;

import app.presenter.LessonCallback;

import javax.inject.Provider;

public final class AppLearnPaperWordMembersInjector implements MembersInjector<AppLearnPaperWordActivity> {
  private final Provider<LessonCallback> presenterProvider;

  public AppLearnPaperWordMembersInjector(Provider<LessonCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppLearnPaperWordActivity> create(
      Provider<LessonCallback> presenterProvider) {
    return new AppLearnPaperWordMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppLearnPaperWordActivity instance) {
    // The provider is asked again on each call, so whether two activities share one LessonCallback
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AppLearnPaperWordActivity instance,
      LessonCallback presenter) {
    // The field is written directly from another package, so it has to stay public.
    instance.presenter = presenter;
  }
}
