package app.di.component;

import app.presenter.SearchCallback;
import com.alvodex.stu.ui.activity.MyApplyHistoryActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyApplyHistoryActivityMembersInjector implements MembersInjector<MyApplyHistoryActivity> {
  public final Provider<SearchCallback> presenterProvider;

  public MyApplyHistoryActivityMembersInjector(Provider<SearchCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyApplyHistoryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyApplyHistoryActivity instance, SearchCallback presenter) {
    instance.presenter = presenter;
  }
}
