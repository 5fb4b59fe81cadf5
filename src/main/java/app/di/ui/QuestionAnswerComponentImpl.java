/*
 * Hand-built component that injects QuestionAnswerActivity from a single QuestionAnswerModule
 * supplied through its Builder. inject creates a presenter with QuestionAnswerPresenterFactory,
 * which takes the module and a view from QuestionAnswerViewFactory. It then stores the presenter
 * through QuestionAnswerMembersInjector.setPresenter.
 */
package app.di.ui;

import com.alvodex.stu.ui.activity.QuestionAnswerActivity;

import dagger.internal.Preconditions;

import app.api.course.ArchiveService;
import app.di.factory.QuestionAnswerModule;
import app.di.factory.QuestionAnswerPresenterFactory;
import app.di.factory.QuestionAnswerViewFactory;
import app.presenter.ScaleView;
import app.ui.callback.QuestionAnswerMembersInjector;
import app.ui.contract.ShowView;

public final class QuestionAnswerComponentImpl implements QuestionAnswerComponent {
  private QuestionAnswerModule questionAnswerModule;

  private QuestionAnswerComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.questionAnswerModule = builder.questionAnswerModule;
  }

  @Override
  public void inject(QuestionAnswerActivity answer) {
    injectQuestionAnswerActivity(answer);
  }

  private QuestionAnswerActivity injectQuestionAnswerActivity(QuestionAnswerActivity instance) {
    QuestionAnswerMembersInjector.setPresenter(instance, getPresenter());
    return instance;
  }

  @Override
  public ScaleView getPresenter() {
    // This factory takes only the module and the view, with no service object. Each call produces
    // a new presenter from fresh factory calls.
    return QuestionAnswerPresenterFactory.checkedProvide(questionAnswerModule, QuestionAnswerViewFactory.checkedProvide(questionAnswerModule));
  }

  @Override
  public ShowView getRepository() {
    QuestionAnswerModule instance = questionAnswerModule;
    return QuestionAnswerViewFactory.checkedProvide(instance);
  }

  @Override
  public ArchiveService getView() {
    // Returns a new ArchiveService each time. The presenter is never given an ArchiveService, so
    // this object is not shared with it.
    return new ArchiveService();
  }

  public static final class Builder {
    private QuestionAnswerModule questionAnswerModule;

    private Builder() {
    }

    public Builder setModule(QuestionAnswerModule module) {
      this.questionAnswerModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * build refuses to go on without the module and throws IllegalStateException carrying the
     * module's canonical name.
     */
    public QuestionAnswerComponent build() {
      if (questionAnswerModule == null) {
        throw new IllegalStateException(QuestionAnswerModule.class.getCanonicalName() + " must be set");
      }
      return new QuestionAnswerComponentImpl(this);
    }
  }
}
