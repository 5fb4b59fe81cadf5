package app.di;

import app.ui.contract.LoadingView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnKindergartenWordViewProvider implements Factory<LoadingView2> {
  public final LearnKindergartenWordModule module;

  public LearnKindergartenWordViewProvider(LearnKindergartenWordModule module) {
    this.module = module;
  }

  @Override
  public LoadingView2 get() {
    return provide(module);
  }

  public static LearnKindergartenWordViewProvider create(LearnKindergartenWordModule module) {
    return new LearnKindergartenWordViewProvider(module);
  }

  public static LoadingView2 provide(LearnKindergartenWordModule instance) {
    return Preconditions.checkNotNull(instance.provideLearnKindergartenWordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
