package app.di.factory;

import app.ui.contract.ShowView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionAnswerViewFactory implements Factory<ShowView> {
  public final QuestionAnswerModule module;

  public QuestionAnswerViewFactory(QuestionAnswerModule module) {
    this.module = module;
  }

  @Override
  public ShowView get() {
    return checkedProvide(module);
  }

  public static QuestionAnswerViewFactory create(QuestionAnswerModule module) {
    return new QuestionAnswerViewFactory(module);
  }

  public static ShowView checkedProvide(QuestionAnswerModule instance) {
    return Preconditions.checkNotNull(instance.provideQuestionAnswerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
