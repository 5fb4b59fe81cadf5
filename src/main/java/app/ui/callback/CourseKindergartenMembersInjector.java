/*
 * Dagger member injector for CourseKindergartenLearnActivity that fills two fields from two
 * providers. The CourseSelectView value goes to presenter and the ShareManager value goes to
 * sharePresenter. injectMembers calls setModel before setPresenter, with one get() per provider on
 * each call.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;

import dagger.MembersInjector;

import app.presenter.CourseSelectView;
import app.presenter.ShareManager;

import javax.inject.Provider;

public final class CourseKindergartenMembersInjector implements MembersInjector<CourseKindergartenLearnActivity> {
  public final Provider<CourseSelectView> modelProvider;
  public final Provider<ShareManager> presenterProvider;

  public CourseKindergartenMembersInjector(
      Provider<CourseSelectView> modelProvider, Provider<ShareManager> presenterProvider) {
    this.modelProvider = modelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseKindergartenLearnActivity> create(Provider<CourseSelectView> modelProvider, Provider<ShareManager> presenterProvider) {
    return new CourseKindergartenMembersInjector(modelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CourseKindergartenLearnActivity instance) {
    setModel(instance, modelProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Despite the setter's name, the model value lands in the activity's presenter field, which must
   * be public because the activity is in another package.
   */
  public static void setModel(CourseKindergartenLearnActivity instance, CourseSelectView model) {
    instance.presenter = model;
  }

  /**
   * Fills sharePresenter, which KgVideoShareListener later uses to report a successful share.
   */
  public static void setPresenter(CourseKindergartenLearnActivity instance, ShareManager presenter) {
    instance.sharePresenter = presenter;
  }
}
