package app.di.component;

import app.main.core.ui.presenter.CatalogHistoryPresenter;
import com.alvodex.stu.ui.fragment.CourseCatalogHistoryInnerFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseCatalogHistoryInjector implements MembersInjector<CourseCatalogHistoryInnerFragment> {
  public final Provider<CatalogHistoryPresenter> presenterProvider;

  public CourseCatalogHistoryInjector(Provider<CatalogHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CourseCatalogHistoryInnerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CourseCatalogHistoryInnerFragment instance, CatalogHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
