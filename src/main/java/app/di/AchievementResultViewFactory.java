package app.di;

import app.ui.contract.AchievementView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementResultViewFactory implements Factory<AchievementView> {
  public final RepositoryModule3 module;

  public AchievementResultViewFactory(RepositoryModule3 module) {
    this.module = module;
  }

  @Override
  public AchievementView get() {
    return provideChecked(module);
  }

  public static AchievementResultViewFactory create(RepositoryModule3 module) {
    return new AchievementResultViewFactory(module);
  }

  public static AchievementView provideChecked(RepositoryModule3 instance) {
    return Preconditions.checkNotNull(instance.provideAchievementView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
