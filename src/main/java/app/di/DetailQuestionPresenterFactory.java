package app.di;

import app.presenter.QuestionCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailQuestionPresenterFactory implements Factory<QuestionCallback> {
  public final LongDialogModule module;

  public DetailQuestionPresenterFactory(LongDialogModule module) {
    this.module = module;
  }

  @Override
  public QuestionCallback get() {
    return providePresenter(module);
  }

  public static DetailQuestionPresenterFactory create(LongDialogModule module) {
    return new DetailQuestionPresenterFactory(module);
  }

  public static QuestionCallback providePresenter(LongDialogModule instance) {
    return Preconditions.checkNotNull(instance.provideQuestionPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
