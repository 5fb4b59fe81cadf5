package app.di;

import app.ui.contract.TeacherView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnAIQuestionKnowledgeViewFactory implements Factory<TeacherView> {
  public final InfoModule module;

  public LearnAIQuestionKnowledgeViewFactory(InfoModule module) {
    this.module = module;
  }

  @Override
  public TeacherView get() {
    return provideChecked(module);
  }

  public static LearnAIQuestionKnowledgeViewFactory create(InfoModule module) {
    return new LearnAIQuestionKnowledgeViewFactory(module);
  }

  public static TeacherView provideChecked(InfoModule instance) {
    return Preconditions.checkNotNull(instance.provideInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
