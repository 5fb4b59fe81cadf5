package app.di.component;

import app.main.core.ui.presenter.HistoryDatePresenter;
import com.alvodex.stu.ui.fragment.CourseHistoryDateFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseHistoryDateInjector implements MembersInjector<CourseHistoryDateFragment> {
  public final Provider<HistoryDatePresenter> presenterProvider;

  public CourseHistoryDateInjector(Provider<HistoryDatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CourseHistoryDateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CourseHistoryDateFragment instance, HistoryDatePresenter presenter) {
    instance.presenter = presenter;
  }
}
