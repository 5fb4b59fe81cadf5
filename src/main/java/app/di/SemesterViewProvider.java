package app.di;

import app.ui.contract.EmptyBaseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SemesterViewProvider implements Factory<EmptyBaseView> {
  public final SemesterViewModule module;

  public SemesterViewProvider(SemesterViewModule module) {
    this.module = module;
  }

  @Override
  public EmptyBaseView get() {
    return provide(module);
  }

  public static SemesterViewProvider create(SemesterViewModule module) {
    return new SemesterViewProvider(module);
  }

  public static EmptyBaseView provide(SemesterViewModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
