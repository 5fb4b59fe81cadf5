/*
 * Sets the presenter field of a course oral-test activity from a provider. create wraps the
 * provider. injectMembers calls get() once per injected activity and assigns the result through
 * the static setter, which writes the field directly, so the field must be non-private.
 */
package app.oral.listeners;

import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;

import dagger.MembersInjector;

import app.presenter.CourseSelectCallback;

import javax.inject.Provider;

public final class CourseOralTestInjector implements MembersInjector<CourseOralTestActivity> {
  public final Provider<CourseSelectCallback> presenterProvider;

  public CourseOralTestInjector(Provider<CourseSelectCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseOralTestActivity> create(Provider<CourseSelectCallback> presenterProvider) {
    return new CourseOralTestInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseOralTestActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CourseOralTestActivity instance, CourseSelectCallback presenter) {
    instance.presenter = presenter;
  }
}
