package app.di.factory;

import app.api.ShareUrlApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KindergartenLearnServiceFactory implements Factory<ShareUrlApi> {
  public final KindergartenLearnFactoryModule module;

  public KindergartenLearnServiceFactory(KindergartenLearnFactoryModule module) {
    this.module = module;
  }

  @Override
  public ShareUrlApi get() {
    return checkedProvide(module);
  }

  public static KindergartenLearnServiceFactory create(KindergartenLearnFactoryModule module) {
    return new KindergartenLearnServiceFactory(module);
  }

  public static ShareUrlApi checkedProvide(KindergartenLearnFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
