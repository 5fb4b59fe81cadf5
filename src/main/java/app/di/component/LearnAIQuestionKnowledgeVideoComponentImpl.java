/*
 * Implements LearnAIQuestionKnowledgeVideoComponent directly for
 * LearnAIQuestionKnowledgeVideoFragment. The Builder takes a LearnAIQuestionBinder and an
 * AppComponent and refuses to build without both; the component keeps only the binder. On inject,
 * provideDataSource builds a WorkView through LearnAIQuestionViewFactory and passes it with the
 * binder to LearnAIQuestionPresenterFactory. AiKnowledgeVideoInjector then sets the resulting
 * ReviewStateView2 on the fragment.
 */
package app.di.component;

import app.di.LearnAIQuestionBinder;
import app.di.LearnAIQuestionPresenterFactory;
import app.di.LearnAIQuestionViewFactory;
import app.presenter.ReviewStateView2;
import app.ui.contract.WorkView;
import app.ui.listener.AiKnowledgeVideoInjector;
import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeVideoFragment;
import dagger.internal.Preconditions;

public final class LearnAIQuestionKnowledgeVideoComponentImpl implements LearnAIQuestionKnowledgeVideoComponent {
  /**
   * Source for both factory calls; set in initialize and non-null once build succeeds.
   */
  private LearnAIQuestionBinder dependency;

  private LearnAIQuestionKnowledgeVideoComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dependency = builder.dependency;
  }

  private LearnAIQuestionKnowledgeVideoFragment injectLearnAIQuestionKnowledgeVideoFragment(
      LearnAIQuestionKnowledgeVideoFragment instance) {
    AiKnowledgeVideoInjector.setPresenter(instance, provideDataSource());
    return instance;
  }

  @Override
  public void inject(LearnAIQuestionKnowledgeVideoFragment fragment) {
    injectLearnAIQuestionKnowledgeVideoFragment(fragment);
  }

  @Override
  public WorkView providePresenter() {
    // Unscoped, so each call, including the one inside provideDataSource, asks the factory again.
    return LearnAIQuestionViewFactory.provideChecked(dependency);
  }

  @Override
  public ReviewStateView2 provideDataSource() {
    return LearnAIQuestionPresenterFactory.provideChecked(dependency, providePresenter());
  }

  public static final class Builder {
    private LearnAIQuestionBinder dependency;

    private AppComponent componentDependency;

    private Builder() {
    }

    /**
     * Throws IllegalStateException for the first unset value, checking the binder before
     * AppComponent.
     */
    public LearnAIQuestionKnowledgeVideoComponent build() {
      if (dependency == null) {
        throw new IllegalStateException(LearnAIQuestionBinder.class.getCanonicalName() + " must be set");
      }
      if (componentDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LearnAIQuestionKnowledgeVideoComponentImpl(this);
    }

    public Builder setDependency(LearnAIQuestionBinder dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Builder setComponentDependency(AppComponent componentDependency) {
      this.componentDependency = Preconditions.checkNotNull(componentDependency);
      return this;
    }
  }
}
