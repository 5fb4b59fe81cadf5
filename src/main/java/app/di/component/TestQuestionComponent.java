/*
 * Injects the cloze-question and reading-question fragments with a TextInputView built from
 * PositionModule. getClozeRepository passes the module and a PositionView from ProfileFactory to
 * ListenerFactory. Both fragments receive that result. getReadingRepository supplies only the
 * PositionView, which is not itself injected here. The Builder checks for an AppComponent but
 * keeps only the module.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.fragment.TestClozeQuestionFragment;
import com.alvodex.stu.ui.fragment.TestReadingQuestionFragment;

import app.ui.listener.TestClozeQuestionFragment_MembersInjector;
import app.presenter.TextInputView;
import app.ui.contract.PositionView;
import app.di.PositionModule;
import app.di.ListenerFactory;
import app.di.ProfileFactory;

/**
 * Dagger 实现的 {@link TestClozeReadingComponent}
 */
public final class TestQuestionComponent  implements TestClozeReadingComponent {
  /**
   * The only field; every proxyProvide call reads it, and it is non-null after Builder.build.
   */
  public PositionModule provider;

  public TestQuestionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provider = builder.getModule();
  }

  @Override
  public PositionView getReadingRepository() {
    // Returns the PositionView alone; getClozeRepository fetches its own from ProfileFactory
    // instead of calling this method.
    return ProfileFactory.proxyProvide(provider);
  }

  @Override
  public TextInputView getClozeRepository() {
    return ListenerFactory.proxyProvide(provider, ProfileFactory.proxyProvide(provider));
  }

  private TestClozeQuestionFragment injectClozeQuestionFragment(TestClozeQuestionFragment instance) {
    // Each injection calls getClozeRepository again, so every fragment injection makes fresh
    // factory calls.
    TestClozeQuestionFragment_MembersInjector.injectPresenter(instance, getClozeRepository());
    return instance;
  }

  @Override
  public void inject(TestClozeQuestionFragment testClozeQuestionFragment) {
    injectClozeQuestionFragment(testClozeQuestionFragment);
  }

  private TestReadingQuestionFragment injectReadingQuestionFragment(TestReadingQuestionFragment instance) {
    // The reading-question fragment gets the same TextInputView type as the cloze one, delivered
    // through TestReadingQuestionInjector.
    TestReadingQuestionInjector.injectPresenter(instance, getClozeRepository());
    return instance;
  }

  @Override
  public void inject(TestReadingQuestionFragment testReadingQuestionFragment) {
    injectReadingQuestionFragment(testReadingQuestionFragment);
  }

  public static final class Builder {
    public PositionModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    public Builder module(PositionModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * Module and AppComponent are both required. The module is checked first, so with neither set
     * the message names PositionModule.
     */
    public TestClozeReadingComponent build() {
      if (module == null) {
        throw new IllegalStateException(PositionModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TestQuestionComponent(this);
    }

    private PositionModule getModule() {
      return this.module;
    }

  }
}
