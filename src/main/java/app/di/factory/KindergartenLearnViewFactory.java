package app.di.factory;

import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KindergartenLearnViewFactory implements Factory<ProgressView> {
  public final KindergartenLearnFactoryModule module;

  public KindergartenLearnViewFactory(KindergartenLearnFactoryModule module) {
    this.module = module;
  }

  @Override
  public ProgressView get() {
    return checkedProvide(module);
  }

  public static KindergartenLearnViewFactory create(KindergartenLearnFactoryModule module) {
    return new KindergartenLearnViewFactory(module);
  }

  public static ProgressView checkedProvide(KindergartenLearnFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
