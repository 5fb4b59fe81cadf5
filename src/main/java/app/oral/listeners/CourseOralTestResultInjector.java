/*
 * Sets the presenter field of a course oral-test result activity. injectMembers takes one value
 * from the provider for each activity it injects and passes it to the static injectPresenter,
 * which assigns the field directly. That static setter can also be called on its own with a ready
 * presenter.
 */
package app.oral.listeners;

import com.alvodex.stu.ui.activity.oral.CourseOralTestResultActivity;

import dagger.MembersInjector;

import app.presenter.OralScoreView;

import javax.inject.Provider;

public final class CourseOralTestResultInjector implements MembersInjector<CourseOralTestResultActivity> {
  public final Provider<OralScoreView> presenterProvider;

  public CourseOralTestResultInjector(Provider<OralScoreView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseOralTestResultActivity> create(Provider<OralScoreView> presenterProvider) {
    return new CourseOralTestResultInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseOralTestResultActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CourseOralTestResultActivity instance, OralScoreView presenter) {
    instance.presenter = presenter;
  }
}
