package app.di;

import app.ui.contract.WorkView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnAIQuestionViewFactory implements Factory<WorkView> {
  public final LearnAIQuestionBinder module;

  public LearnAIQuestionViewFactory(LearnAIQuestionBinder module) {
    this.module = module;
  }

  @Override
  public WorkView get() {
    return provideChecked(module);
  }

  public static LearnAIQuestionViewFactory create(LearnAIQuestionBinder module) {
    return new LearnAIQuestionViewFactory(module);
  }

  public static WorkView provideChecked(LearnAIQuestionBinder instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
