package app.di;

import app.ui.contract.AnswerReviewView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeterMineToReviewViewProvider implements Factory<AnswerReviewView> {
  public final DeterMineToReviewModule module;

  public DeterMineToReviewViewProvider(DeterMineToReviewModule module) {
    this.module = module;
  }

  @Override
  public AnswerReviewView get() {
    return provide(module);
  }

  public static DeterMineToReviewViewProvider create(DeterMineToReviewModule module) {
    return new DeterMineToReviewViewProvider(module);
  }

  public static AnswerReviewView provide(DeterMineToReviewModule instance) {
    return Preconditions.checkNotNull(instance.provideDeterMineToReviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
