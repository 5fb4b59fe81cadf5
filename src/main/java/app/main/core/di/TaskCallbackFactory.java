package app.main.core.di;

import app.api.UserProfileService;
import app.di.RankListModule;
import app.presenter.TaskCallback;
import app.ui.contract.ScoreClaimView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TaskCallbackFactory implements Factory<TaskCallback> {
  public final RankListModule module;
  public final Provider<ScoreClaimView> p0Provider;
  public final Provider<UserProfileService> p1Provider;

  public TaskCallbackFactory(RankListModule module, Provider<ScoreClaimView> p0Provider, Provider<UserProfileService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public TaskCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static TaskCallbackFactory create(RankListModule module, Provider<ScoreClaimView> p0Provider, Provider<UserProfileService> p1Provider) {
    return new TaskCallbackFactory(module, p0Provider, p1Provider);
  }

  public static TaskCallback provideChecked(RankListModule instance, ScoreClaimView p0, UserProfileService p1) {
    return Preconditions.checkNotNull(instance.provideTaskCallback(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
