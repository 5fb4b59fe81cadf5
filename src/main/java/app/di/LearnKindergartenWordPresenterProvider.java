package app.di;

import app.presenter.KindergartenWordPresenter;
import app.ui.contract.LoadingView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LearnKindergartenWordPresenterProvider implements Factory<KindergartenWordPresenter> {
  public final LearnKindergartenWordModule module;
  public final Provider<LoadingView2> p0Provider;

  public LearnKindergartenWordPresenterProvider(LearnKindergartenWordModule module, Provider<LoadingView2> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public KindergartenWordPresenter get() {
    return provideChecked(module, p0Provider.get());
  }

  public static LearnKindergartenWordPresenterProvider create(LearnKindergartenWordModule module, Provider<LoadingView2> p0Provider) {
    return new LearnKindergartenWordPresenterProvider(module, p0Provider);
  }

  public static KindergartenWordPresenter provideChecked(LearnKindergartenWordModule instance, LoadingView2 p0) {
    return Preconditions.checkNotNull(instance.provideLearnKindergartenWordPresenter(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
