package app.di;

import app.presenter.LearnOralAIPresenter;
import app.ui.contract.SpacerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LearnOralAIQuestionPresenterProvider implements Factory<LearnOralAIPresenter> {
  public final LearnOralAIQuestionModule module;
  public final Provider<SpacerView> p0Provider;

  public LearnOralAIQuestionPresenterProvider(LearnOralAIQuestionModule module, Provider<SpacerView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public LearnOralAIPresenter get() {
    return provideChecked(module, p0Provider.get());
  }

  public static LearnOralAIQuestionPresenterProvider create(LearnOralAIQuestionModule module, Provider<SpacerView> p0Provider) {
    return new LearnOralAIQuestionPresenterProvider(module, p0Provider);
  }

  public static LearnOralAIPresenter provideChecked(LearnOralAIQuestionModule instance, SpacerView p0) {
    return Preconditions.checkNotNull(instance.provideLearnOralAIQuestionPresenter(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
