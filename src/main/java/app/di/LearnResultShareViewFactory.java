package app.di;

import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnResultShareViewFactory implements Factory<ProgressView> {
  public final SemesterModule module;

  public LearnResultShareViewFactory(SemesterModule module) {
    this.module = module;
  }

  @Override
  public ProgressView get() {
    return checkedProvide(module);
  }

  public static LearnResultShareViewFactory create(SemesterModule module) {
    return new LearnResultShareViewFactory(module);
  }

  public static ProgressView checkedProvide(SemesterModule instance) {
    return Preconditions.checkNotNull(instance.provideMerger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
