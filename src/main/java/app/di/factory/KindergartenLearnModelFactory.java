package app.di.factory;

import app.presenter.CourseSelectView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KindergartenLearnModelFactory implements Factory<CourseSelectView> {
  public final KindergartenLearnFactoryModule module;

  public KindergartenLearnModelFactory(KindergartenLearnFactoryModule module) {
    this.module = module;
  }

  @Override
  public CourseSelectView get() {
    return checkedProvide(module);
  }

  public static KindergartenLearnModelFactory create(KindergartenLearnFactoryModule module) {
    return new KindergartenLearnModelFactory(module);
  }

  public static CourseSelectView checkedProvide(KindergartenLearnFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
