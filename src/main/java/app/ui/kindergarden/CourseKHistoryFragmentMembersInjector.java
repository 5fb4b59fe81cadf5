/*
 * Dagger members injector that fills a CourseKHistoryFragment's presenter field with a ScoreView.
 * create wraps the provider, and injectMembers takes one value from it and passes it to the static
 * injectPresenter.
 */
package app.ui.kindergarden;

import com.alvodex.stu.ui.fragment.kindergarden.CourseKHistoryFragment;

import dagger.MembersInjector;

import app.presenter.ScoreView;

import javax.inject.Provider;

public final class CourseKHistoryFragmentMembersInjector implements MembersInjector<CourseKHistoryFragment> {
  public final Provider<ScoreView> presenterProvider;

  public CourseKHistoryFragmentMembersInjector(Provider<ScoreView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseKHistoryFragment> create(Provider<ScoreView> presenterProvider) {  
      return new CourseKHistoryFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseKHistoryFragment instance) {  
    // A new get call runs on every injection, so whether fragments share one ScoreView depends on
    // how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CourseKHistoryFragment instance, ScoreView presenter) {  
    instance.presenter = presenter;
  }
}
