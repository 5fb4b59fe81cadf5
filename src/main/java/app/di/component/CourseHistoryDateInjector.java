package app.di.component;

import app.presenter.CourseHistoryDatePresenter;
import com.alvodex.stu.ui.fragment.CourseHistoryDateFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseHistoryDateInjector implements MembersInjector<CourseHistoryDateFragment> {
  public final Provider<CourseHistoryDatePresenter> presenterProvider;

  public CourseHistoryDateInjector(Provider<CourseHistoryDatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CourseHistoryDateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CourseHistoryDateFragment instance, CourseHistoryDatePresenter presenter) {
    instance.presenter = presenter;
  }
}
