package app.ui.callback;

import com.alvodex.stu.ui.activity.TeacherRecommendCourseActivity;

import dagger.MembersInjector;

import app.presenter.AmountView;

import javax.inject.Provider;

/**
 * Dagger member injector for TeacherRecommendCourseActivity: injectMembers takes one AmountView
 * from the provider per call and stores it through the static setter.
 */
public final class TeacherRecommendMembersInjector implements MembersInjector<TeacherRecommendCourseActivity> {
  public final Provider<AmountView> presenterProvider;

  public TeacherRecommendMembersInjector(Provider<AmountView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherRecommendCourseActivity> create(Provider<AmountView> modelProvider) {
    return new TeacherRecommendMembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(TeacherRecommendCourseActivity instance) {
    setModel(instance, presenterProvider.get());
  }

  /**
   * Despite the name setModel, the value goes into the activity's presenter field, which must be
   * public because the activity is in another package.
   */
  public static void setModel(TeacherRecommendCourseActivity instance, AmountView model) {
    instance.presenter = model;
  }
}
