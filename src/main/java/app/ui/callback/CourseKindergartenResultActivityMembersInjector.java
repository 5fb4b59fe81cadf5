package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseKindergartenResultActivity;

import dagger.MembersInjector;

import app.presenter.CourseShareView;
import app.presenter.ShareManager;

import javax.inject.Provider;

/**
 * Dagger members injector for CourseKindergartenResultActivity. Each provider is read once per
 * injection.
 */
public final class CourseKindergartenResultActivityMembersInjector
        implements MembersInjector<CourseKindergartenResultActivity> {
  public final Provider<CourseShareView> provider;
  public final Provider<ShareManager> provider1;

  public CourseKindergartenResultActivityMembersInjector(Provider<CourseShareView> provider, Provider<ShareManager> provider1) {
    this.provider = provider;
    this.provider1 = provider1;
  }

  public static MembersInjector<CourseKindergartenResultActivity> create(Provider<CourseShareView> provider, Provider<ShareManager> provider1) {
    return new CourseKindergartenResultActivityMembersInjector(provider, provider1);
  }

  @Override
  public void injectMembers(CourseKindergartenResultActivity instance) {
    // provider fills the presenter field.
    injectModel(instance, provider.get());
    // provider1 fills achievementPresenter. Model injection always runs before presenter
    // injection.
    injectPresenter(instance, provider1.get());
  }

  /**
   * Sets the presenter field, not a model field.
   */
  public static void injectModel(CourseKindergartenResultActivity instance, CourseShareView presenter) {
    instance.presenter = presenter;
  }
  /**
   * Sets achievementPresenter.
   */
  public static void injectPresenter(CourseKindergartenResultActivity instance, ShareManager presenter) {
    instance.achievementPresenter = presenter;
  }
}
