/*
 * Serves the cloze and reading test fragments with one presenter type built from
 * TestFragmentModule. getClozeAndReadingPresenter passes the module and a view from
 * TestFragmentViewFactory to TestFragmentPresenterFactory. Both inject overloads hand that result
 * to their own fragment's injector. The Builder requires the module and an AppComponent but keeps
 * only the module.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.fragment.TestClozeFragment;
import com.alvodex.stu.ui.fragment.TestReadingFragment;

import app.ui.listener.TestClozeFragment_MembersInjector;
import app.presenter.ReadingPresenter;
import app.ui.contract.ClozeView;
import app.di.TestFragmentModule;
import app.di.TestFragmentPresenterFactory;
import app.di.TestFragmentViewFactory;

/**
 * Dagger 实现的 {@link TestFragmentComponent}
 */
public final class TestFragmentComponent2  implements TestFragmentComponent {
  /**
   * The only state held; both factory calls read it, and it is non-null when the component is
   * built through Builder.build.
   */
  public TestFragmentModule provider;

  public TestFragmentComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provider = builder.getModule();
  }

  @Override
  public ReadingPresenter getClozeAndReadingPresenter() {
    // Requests the view from the factory again rather than taking it from getRecorder, so the two
    // methods make independent factory calls.
    return TestFragmentPresenterFactory.providePresenter(provider, TestFragmentViewFactory.provideView(provider));
  }

  @Override
  public ClozeView getRecorder() {
    return TestFragmentViewFactory.provideView(provider);
  }

  private TestClozeFragment injectClozeFragment(TestClozeFragment instance) {
    // Each injection calls the presenter method again; nothing is cached between fragments.
    TestClozeFragment_MembersInjector.injectPresenter(instance, getClozeAndReadingPresenter());
    return instance;
  }

  @Override
  public void inject(TestClozeFragment testClozeFragment) {
    injectClozeFragment(testClozeFragment);
  }

  private TestReadingFragment injectReadingFragment(TestReadingFragment instance) {
    // Same presenter source as the cloze path, delivered through TestReadingFragmentInjector.
    TestReadingFragmentInjector.injectPresenter(instance, getClozeAndReadingPresenter());
    return instance;
  }

  @Override
  public void inject(TestReadingFragment testReadingFragment) {
    injectReadingFragment(testReadingFragment);
  }

  public static final class Builder {
    public TestFragmentModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    public Builder module(TestFragmentModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so with neither set the message names
     * TestFragmentModule.
     */
    public TestFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(TestFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TestFragmentComponent2(this);
    }

    private TestFragmentModule getModule() {
      return this.module;
    }

  }
}
