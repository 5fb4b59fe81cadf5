package app.di;

import app.core.speech.ErrorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KindergartenViewFactory implements Factory<ErrorView> {
  public final OaModule module;

  public KindergartenViewFactory(OaModule module) {
    this.module = module;
  }

  @Override
  public ErrorView get() {
    return provideView(module);
  }

  public static KindergartenViewFactory create(OaModule module) {
    return new KindergartenViewFactory(module);
  }

  public static ErrorView provideView(OaModule instance) {
    return Preconditions.checkNotNull(instance.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
