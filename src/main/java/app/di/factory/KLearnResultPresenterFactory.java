package app.di.factory;

import app.api.course.CourseService;
import app.presenter.BaseLessonView;
import app.ui.contract.BlankView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KLearnResultPresenterFactory implements Factory<BaseLessonView> {
  public final KLearnResultFactoryModule module;
  public final Provider<BlankView> p0Provider;
  public final Provider<CourseService> p1Provider;

  public KLearnResultPresenterFactory(KLearnResultFactoryModule module, Provider<BlankView> p0Provider, Provider<CourseService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public BaseLessonView get() {
    return checkedProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static KLearnResultPresenterFactory create(KLearnResultFactoryModule module, Provider<BlankView> p0Provider, Provider<CourseService> p1Provider) {
    return new KLearnResultPresenterFactory(module, p0Provider, p1Provider);
  }

  public static BaseLessonView checkedProvide(KLearnResultFactoryModule instance, BlankView p0, CourseService p1) {
    return Preconditions.checkNotNull(instance.provideKLearnResultPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
