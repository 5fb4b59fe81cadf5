package app.di;

import app.api.ShareUrlApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementShareModelFactory implements Factory<ShareUrlApi> {
  public final LearnResultAchievementModule module;

  public AchievementShareModelFactory(LearnResultAchievementModule module) {
    this.module = module;
  }

  @Override
  public ShareUrlApi get() {
    return proxyProvide(module);
  }

  public static AchievementShareModelFactory create(LearnResultAchievementModule module) {
    return new AchievementShareModelFactory(module);
  }

  public static ShareUrlApi proxyProvide(LearnResultAchievementModule instance) {
    return Preconditions.checkNotNull(instance.provideAchievementShareModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
