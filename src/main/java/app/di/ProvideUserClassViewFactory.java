package app.di;

import app.ui.contract.UserClassView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserClassViewFactory implements Factory<UserClassView> {
  public final RepositoryModule module;

  public ProvideUserClassViewFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public UserClassView get() {
    return provide(module);
  }

  public static ProvideUserClassViewFactory create(RepositoryModule module) {
    return new ProvideUserClassViewFactory(module);
  }

  public static UserClassView provide(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
