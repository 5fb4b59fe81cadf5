package app.di;

import app.ui.contract.ShareClaimView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementViewFactory implements Factory<ShareClaimView> {
  public final LearnResultAchievementModule module;

  public AchievementViewFactory(LearnResultAchievementModule module) {
    this.module = module;
  }

  @Override
  public ShareClaimView get() {
    return proxyProvide(module);
  }

  public static AchievementViewFactory create(LearnResultAchievementModule module) {
    return new AchievementViewFactory(module);
  }

  public static ShareClaimView proxyProvide(LearnResultAchievementModule instance) {
    return Preconditions.checkNotNull(instance.provideAchievementView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
