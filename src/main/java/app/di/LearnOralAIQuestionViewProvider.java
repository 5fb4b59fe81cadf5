package app.di;

import app.ui.contract.SpacerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnOralAIQuestionViewProvider implements Factory<SpacerView> {
  public final LearnOralAIQuestionModule module;

  public LearnOralAIQuestionViewProvider(LearnOralAIQuestionModule module) {
    this.module = module;
  }

  @Override
  public SpacerView get() {
    return provide(module);
  }

  public static LearnOralAIQuestionViewProvider create(LearnOralAIQuestionModule module) {
    return new LearnOralAIQuestionViewProvider(module);
  }

  public static SpacerView provide(LearnOralAIQuestionModule instance) {
    return Preconditions.checkNotNull(instance.provideLearnOralAIQuestionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
