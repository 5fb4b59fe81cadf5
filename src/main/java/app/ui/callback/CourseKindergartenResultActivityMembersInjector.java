/*
 * Dagger members injector for the kindergarten course result activity. It fills two fields from
 * two providers: a CourseShareView goes into presenter and a ShareManager goes into
 * achievementPresenter.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseKindergartenResultActivity;

import dagger.MembersInjector;

import app.presenter.CourseShareView;
import app.presenter.ShareManager;

import javax.inject.Provider;

public final class CourseKindergartenResultActivityMembersInjector
        implements MembersInjector<CourseKindergartenResultActivity> {
  /**
   * Supplies the value for the activity's presenter field.
   */
  public final Provider<CourseShareView> provider;
  /**
   * Supplies the value for the activity's achievementPresenter field.
   */
  public final Provider<ShareManager> shareManagerProvider;

  public CourseKindergartenResultActivityMembersInjector(Provider<CourseShareView> provider, Provider<ShareManager> shareManagerProvider) {
    this.provider = provider;
    this.shareManagerProvider = shareManagerProvider;
  }

  public static MembersInjector<CourseKindergartenResultActivity> create(Provider<CourseShareView> provider, Provider<ShareManager> shareManagerProvider) {
    return new CourseKindergartenResultActivityMembersInjector(provider, shareManagerProvider);
  }

  @Override
  public void injectMembers(CourseKindergartenResultActivity instance) {
    // Each provider is asked once per call, so both fields get fresh get() results every time
    // injectMembers runs.
    injectModel(instance, provider.get());
    // shareManagerProvider fills achievementPresenter. Model injection always runs before presenter
    // injection.
    injectPresenter(instance, shareManagerProvider.get());
  }

  /**
   * Despite the method name, the value lands in the activity's presenter field, which must be
   * non-private for this direct write.
   */
  public static void injectModel(CourseKindergartenResultActivity instance, CourseShareView presenter) {
    instance.presenter = presenter;
  }
  /**
   * Public and static, so this field can also be set on its own, without an injector instance.
   */
  public static void injectPresenter(CourseKindergartenResultActivity instance, ShareManager presenter) {
    instance.achievementPresenter = presenter;
  }
}
