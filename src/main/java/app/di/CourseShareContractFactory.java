package app.di;

import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseShareContractFactory implements Factory<ProgressView> {
  public final AppModule module;

  public CourseShareContractFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProgressView get() {
    return provideChecked(module);
  }

  public static CourseShareContractFactory create(AppModule module) {
    return new CourseShareContractFactory(module);
  }

  public static ProgressView provideChecked(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
