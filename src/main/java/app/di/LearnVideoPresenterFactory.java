package app.di;

import app.presenter.QuestionAnswerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnVideoPresenterFactory implements Factory<QuestionAnswerView> {
  public final FragmentModule module;

  public LearnVideoPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public QuestionAnswerView get() {
    return provideChecked(module);
  }

  public static LearnVideoPresenterFactory create(FragmentModule module) {
    return new LearnVideoPresenterFactory(module);
  }

  public static QuestionAnswerView provideChecked(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
