package app.di;

import app.presenter.ReviewStateBaseView;
import app.ui.contract.TeacherView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LearnAIQuestionKnowledgePresenterFactory implements Factory<ReviewStateBaseView> {
  public final InfoModule module;
  public final Provider<TeacherView> p0Provider;

  public LearnAIQuestionKnowledgePresenterFactory(InfoModule module, Provider<TeacherView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public ReviewStateBaseView get() {
    return provideChecked(module, p0Provider.get());
  }

  public static LearnAIQuestionKnowledgePresenterFactory create(InfoModule module, Provider<TeacherView> p0Provider) {
    return new LearnAIQuestionKnowledgePresenterFactory(module, p0Provider);
  }

  public static ReviewStateBaseView provideChecked(InfoModule instance, TeacherView p0) {
    return Preconditions.checkNotNull(instance.provideReviewStateBaseView(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
