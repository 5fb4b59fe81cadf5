/*
 * Wires LearnGrammarKnowledgeComponent from an EmptyStateModule; a Builder demands that module and
 * an AppComponent before build() succeeds. createDependency asks EmptyStateViewFactory for the
 * view. createInjector passes the module plus another view from the same factory to
 * ProvideEmptyCallbackFactory to get an EmptyCallback. inject() feeds that callback into the
 * fragment through GrammarKnowledgeMembersInjector.injectAnalyticsTracker.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnGrammarKnowledgeFragment;

import app.di.EmptyStateViewFactory;
import app.di.EmptyStateModule;
import app.di.ProvideEmptyCallbackFactory;
import app.ui.contract.EmptyStateView;
import app.ui.listener.GrammarKnowledgeMembersInjector;
import app.presenter.EmptyCallback;
import dagger.internal.Preconditions;

public final class DaggerLearnGrammarKnowledgeComponent implements LearnGrammarKnowledgeComponent {
  private EmptyStateModule module;

  private DaggerLearnGrammarKnowledgeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
        // The module is the component's only field. Both provider methods, and inject() through
        // createInjector, read it, and build() has ensured it is not null.
        module = builder.module;
  }

  @Override
  public void inject(LearnGrammarKnowledgeFragment fragment) {
    injectLearnGrammarKnowledgeFragment(fragment);
  }

  @Override
  public EmptyStateView createDependency() {
        return EmptyStateViewFactory.provideChecked(module);
  }

  @Override
  public EmptyCallback createInjector() {
    // The view is fetched again here rather than reused from createDependency, so the callback is
    // built from its own factory call each time.
    return ProvideEmptyCallbackFactory.proxyProvide(module, EmptyStateViewFactory.provideChecked(module));
  }

  private LearnGrammarKnowledgeFragment injectLearnGrammarKnowledgeFragment(
      LearnGrammarKnowledgeFragment instance) {
    // Every inject call produces a new EmptyCallback, since createInjector keeps no cached copy.
    GrammarKnowledgeMembersInjector.injectAnalyticsTracker(instance, createInjector());
    return instance;
  }

  public static final class Builder {
    private AppComponent dependencies;
    private EmptyStateModule module;

    private Builder() {
    }

    public LearnGrammarKnowledgeComponent build() {
      if (module == null) {
        throw new IllegalStateException(EmptyStateModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLearnGrammarKnowledgeComponent(this);
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder module(EmptyStateModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
