/*
 * Implements DetailGrammarComponent for four grammar and sentence fragments. Each inject overload
 * forwards to a private helper. That helper asks one static factory for an object built from the
 * shared ReciteModule and hands it to that fragment type's injector, so a fragment only receives
 * its presenter or callback when inject is called with it. The builder creates a default
 * ReciteModule when none is supplied, but it still demands an AppComponent. Nothing is cached:
 * every inject call asks the factory again.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.DetailGrammarFragment;
import com.alvodex.stu.ui.fragment.DetailGrammarReciteSentenceFragment;
import com.alvodex.stu.ui.fragment.DetailSentenceFragment;
import com.alvodex.stu.ui.fragment.LearnGrammarFragment;

import app.di.ReciteModule;
import app.di.ReviewCallbackFactory;
import app.di.ProvideWordListCallbackFactory;
import app.di.GrammarReciteSentencePresenterFactory;
import app.di.ProvideIaFactory;
import app.ui.listener.DetailGrammarFragmentInjector;
import app.ui.listener.DetailSentenceFragmentInjector;
import app.ui.listener.GrammarReciteSentenceInjector;
import app.ui.listener.LearnGrammarFragmentInjector;
import dagger.internal.Preconditions;

public final class GrammarFragmentComponent implements DetailGrammarComponent {
  /**
   * Copied from the builder in initialize; build fills the builder with a fresh ReciteModule when
   * none was set.
   */
  public ReciteModule component;

  public GrammarFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.component = builder.component;
  }

  @Override
  public void inject(LearnGrammarFragment fragment) {
    injectLearnGrammarFragment(fragment);
  }

  @Override
  public void inject(DetailGrammarFragment fragment) {
    injectDetailGrammarFragment(fragment);
  }

  @Override
  public void inject(DetailSentenceFragment fragment) {
    injectDetailSentenceFragment(fragment);
  }

  @Override
  public void inject(DetailGrammarReciteSentenceFragment fragment) {
    injectDetailGrammarReciteSentenceFragment(fragment);
  }

  /**
   * Returns the same object it was given; the inject overloads ignore the return value.
   */
  private DetailGrammarFragment injectDetailGrammarFragment(DetailGrammarFragment instance) {
    DetailGrammarFragmentInjector.injectReviewCallback(instance, ReviewCallbackFactory.provideChecked(component));
    return instance;
  }

  private LearnGrammarFragment injectLearnGrammarFragment(LearnGrammarFragment instance) {
    LearnGrammarFragmentInjector.injectPresenter(instance,
        ProvideIaFactory.provideChecked(component));
    return instance;
  }

  private DetailSentenceFragment injectDetailSentenceFragment(DetailSentenceFragment instance) {
    DetailSentenceFragmentInjector.setPresenter(instance,
        ProvideWordListCallbackFactory.provideChecked(component));
    return instance;
  }

  private DetailGrammarReciteSentenceFragment injectDetailGrammarReciteSentenceFragment(
      DetailGrammarReciteSentenceFragment instance) {
    GrammarReciteSentenceInjector.injectPresenter(instance,
        GrammarReciteSentencePresenterFactory.provideChecked(component));
    return instance;
  }

  public static final class Builder {
    public ReciteModule component;
    public AppComponent appComponent;

    public Builder() {
    }

    /**
     * Unlike the module, an AppComponent has no default, so build throws IllegalStateException if
     * appComponent(...) was not called first.
     */
    public DetailGrammarComponent build() {
      if (component == null) {
        this.component = new ReciteModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GrammarFragmentComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at once, so the default in build only applies when
     * this setter is never called.
     */
    public Builder component(ReciteModule component) {
      Preconditions.checkNotNull(component);
      this.component = component;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
