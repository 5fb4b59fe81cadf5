package app.di;

import app.presenter.ReviewStateView2;
import app.ui.contract.WorkView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LearnAIQuestionPresenterFactory implements Factory<ReviewStateView2> {
  public final LearnAIQuestionBinder module;
  public final Provider<WorkView> viewProvider;

  public LearnAIQuestionPresenterFactory(LearnAIQuestionBinder module, Provider<WorkView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReviewStateView2 get() {
    return provideChecked(module, viewProvider.get());
  }

  public static LearnAIQuestionPresenterFactory create(LearnAIQuestionBinder module, Provider<WorkView> viewProvider) {
    return new LearnAIQuestionPresenterFactory(module, viewProvider);
  }

  public static ReviewStateView2 provideChecked(LearnAIQuestionBinder instance, WorkView view) {
    return Preconditions.checkNotNull(instance.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
