package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnOpenQuestionPresenterFactory implements Factory<app.presenter.ShareView> {
  public final FragmentModule module;

  public LearnOpenQuestionPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public app.presenter.ShareView get() {
    return provideChecked(module);
  }

  public static LearnOpenQuestionPresenterFactory create(FragmentModule module) {
    return new LearnOpenQuestionPresenterFactory(module);
  }

  public static app.presenter.ShareView provideChecked(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideOpenQuestionPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
