package app.di.component;

import app.presenter.StatusView;
import com.alvodex.stu.ui.fragment.CourseCatalogHistoryInnerFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseCatalogHistoryInjector implements MembersInjector<CourseCatalogHistoryInnerFragment> {
  public final Provider<StatusView> presenterProvider;

  public CourseCatalogHistoryInjector(Provider<StatusView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CourseCatalogHistoryInnerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CourseCatalogHistoryInnerFragment instance, StatusView presenter) {
    instance.presenter = presenter;
  }
}
