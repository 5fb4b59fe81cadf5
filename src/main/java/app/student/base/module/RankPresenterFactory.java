package app.student.base.module;

import app.api.ScoreRankApi;
import app.api.ScoreRankService;
import app.di.ConfigModule;
import app.di.WorkflowModule;
import app.presenter.BackView;
import app.presenter.PayShareView;
import app.ui.contract.ClaimDialogView;
import app.ui.contract.ScoreListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RankPresenterFactory implements Factory<BackView> {
  public final ConfigModule module;
  public final Provider<ScoreListView> p0Provider;
  public final Provider<ScoreRankService> p1Provider;

  public RankPresenterFactory(ConfigModule module, Provider<ScoreListView> p0Provider, Provider<ScoreRankService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public BackView get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static RankPresenterFactory create(ConfigModule module, Provider<ScoreListView> p0Provider, Provider<ScoreRankService> p1Provider) {
    return new RankPresenterFactory(module, p0Provider, p1Provider);
  }

  public static BackView provideChecked(ConfigModule instance, ScoreListView p0, ScoreRankService p1) {
    return Preconditions.checkNotNull(instance.provideBackView(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayShareView providePresenter(WorkflowModule instance, ClaimDialogView p0, ScoreRankApi p1) {
    return Preconditions.checkNotNull(instance.provideWorkflow(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
