package app.di;

import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnResultShareContractFactory implements Factory<ProgressView> {
  public final ClassComponent module;

  public LearnResultShareContractFactory(ClassComponent module) {
    this.module = module;
  }

  @Override
  public ProgressView get() {
    return provideChecked(module);
  }

  public static LearnResultShareContractFactory create(ClassComponent module) {
    return new LearnResultShareContractFactory(module);
  }

  public static ProgressView provideChecked(ClassComponent instance) {
    return Preconditions.checkNotNull(instance.provideLearnResultShareContract(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
