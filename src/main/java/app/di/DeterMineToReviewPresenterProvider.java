package app.di;

import app.api.ReviewApi;
import app.presenter.ReviewReportView;
import app.ui.contract.AnswerReviewView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeterMineToReviewPresenterProvider implements Factory<ReviewReportView> {
  public final DeterMineToReviewModule module;
  public final Provider<AnswerReviewView> p0Provider;
  public final Provider<ReviewApi> p1Provider;

  public DeterMineToReviewPresenterProvider(DeterMineToReviewModule module, Provider<AnswerReviewView> p0Provider, Provider<ReviewApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ReviewReportView get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static DeterMineToReviewPresenterProvider create(DeterMineToReviewModule module, Provider<AnswerReviewView> p0Provider, Provider<ReviewApi> p1Provider) {
    return new DeterMineToReviewPresenterProvider(module, p0Provider, p1Provider);
  }

  public static ReviewReportView provideChecked(DeterMineToReviewModule instance, AnswerReviewView p0, ReviewApi p1) {
    return Preconditions.checkNotNull(instance.provideDeterMineToReviewPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
