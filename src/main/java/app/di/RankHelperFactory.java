package app.di;

import app.ui.contract.ScoreListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankHelperFactory implements Factory<ScoreListView> {
  public final ConfigModule module;

  public RankHelperFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ScoreListView get() {
    return provideHelper(module);
  }

  public static RankHelperFactory create(ConfigModule module) {
    return new RankHelperFactory(module);
  }

  public static ScoreListView provideHelper(ConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
