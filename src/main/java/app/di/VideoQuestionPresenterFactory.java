package app.di;

import app.presenter.QuestionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoQuestionPresenterFactory implements Factory<QuestionView> {
  public final LongDialogModule module;

  public VideoQuestionPresenterFactory(LongDialogModule module) {
    this.module = module;
  }

  @Override
  public QuestionView get() {
    return providePresenter(module);
  }

  public static VideoQuestionPresenterFactory create(LongDialogModule module) {
    return new VideoQuestionPresenterFactory(module);
  }

  public static QuestionView providePresenter(LongDialogModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
