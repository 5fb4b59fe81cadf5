package app.di;

import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementShareViewFactory implements Factory<ProgressView> {
  public final RepositoryModule3 module;

  public AchievementShareViewFactory(RepositoryModule3 module) {
    this.module = module;
  }

  @Override
  public ProgressView get() {
    return provideChecked(module);
  }

  public static AchievementShareViewFactory create(RepositoryModule3 module) {
    return new AchievementShareViewFactory(module);
  }

  public static ProgressView provideChecked(RepositoryModule3 instance) {
    return Preconditions.checkNotNull(instance.provideProgressView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProgressView proxyProvide(LearnResultAchievementModule instance) {
    return Preconditions.checkNotNull(instance.provideAchievementShareView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
