package app.main.core.di;

import app.di.RankListModule;
import app.ui.contract.ScoreClaimView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskStoreFactory implements Factory<ScoreClaimView> {
  public final RankListModule module;

  public TaskStoreFactory(RankListModule module) {
    this.module = module;
  }

  @Override
  public ScoreClaimView get() {
    return provideChecked(module);
  }

  public static TaskStoreFactory create(RankListModule module) {
    return new TaskStoreFactory(module);
  }

  public static ScoreClaimView provideChecked(RankListModule instance) {
    return Preconditions.checkNotNull(instance.provideTaskStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
