package app.di.factory;

import app.presenter.ScaleView;
import app.ui.contract.ShowView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuestionAnswerPresenterFactory implements Factory<ScaleView> {
  public final QuestionAnswerModule module;
  public final Provider<ShowView> p0Provider;

  public QuestionAnswerPresenterFactory(QuestionAnswerModule module, Provider<ShowView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public ScaleView get() {
    return checkedProvide(module, p0Provider.get());
  }

  public static QuestionAnswerPresenterFactory create(QuestionAnswerModule module, Provider<ShowView> p0Provider) {
    return new QuestionAnswerPresenterFactory(module, p0Provider);
  }

  public static ScaleView checkedProvide(QuestionAnswerModule instance, ShowView p0) {
    return Preconditions.checkNotNull(instance.provideQuestionAnswerPresenter(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
