package app.di.factory;

import app.api.course.ProgressService;
import app.presenter.CatalogPresenter;
import app.ui.contract.FooterView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoursePresenterFactory implements Factory<CatalogPresenter> {
  public final CourseCatalogFactoryModule module;
  public final Provider<FooterView> p0Provider;
  public final Provider<ProgressService> p1Provider;

  public CoursePresenterFactory(CourseCatalogFactoryModule module, Provider<FooterView> p0Provider, Provider<ProgressService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public CatalogPresenter get() {
    return checkedProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static CoursePresenterFactory create(CourseCatalogFactoryModule module, Provider<FooterView> p0Provider, Provider<ProgressService> p1Provider) {
    return new CoursePresenterFactory(module, p0Provider, p1Provider);
  }

  public static CatalogPresenter checkedProvide(CourseCatalogFactoryModule instance, FooterView p0, ProgressService p1) {
    return Preconditions.checkNotNull(instance.provideCoursePresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
