package app.di.component;

import app.presenter.ChangeTimeCallback;
import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectCourseTimeActivityMembersInjector implements MembersInjector<SelectCourseTimeActivity> {
  public final Provider<ChangeTimeCallback> presenterProvider;

  public SelectCourseTimeActivityMembersInjector(Provider<ChangeTimeCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SelectCourseTimeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectCourseTimeActivity instance, ChangeTimeCallback presenter) {
    instance.presenter = presenter;
  }
}
