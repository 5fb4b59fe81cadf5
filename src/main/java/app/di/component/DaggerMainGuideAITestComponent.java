/*
 * Injects a ToggleCallback presenter into MainGuideAITestFragment through
 * MainGuideAITestFragmentInjector.setPresenter. provideService asks the MainGuideAITestModule to
 * build that presenter from two parts. One is a ReviewView2 obtained through
 * ProvideReviewView2Factory, and the other is a ReviewQualificationApi created with new. The
 * builder insists on both the module and an AppComponent, but the component keeps only the module.
 * Every getter recomputes its value, so two calls give two presenters.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MainGuideAITestFragment;

import app.learning.core.di.MainGuideAITestModule;
import app.learning.core.di.ProvideReviewView2Factory;
import app.di.ProvideToggleCallbackFactory;
import app.api.ReviewQualificationApi;
import app.ui.listener.MainGuideAITestFragmentInjector;
import app.presenter.ToggleCallback;
import app.ui.contract.ReviewView2;

import dagger.internal.Preconditions;

public final class DaggerMainGuideAITestComponent implements MainGuideAITestComponent {
  public MainGuideAITestModule mainGuideAITestModule;

  public DaggerMainGuideAITestComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.mainGuideAITestModule = builder.mainGuideAITestModule;
  }

  @Override
  public void inject(MainGuideAITestFragment fragment) {
    injectMainGuideAITestFragment(fragment);
  }

  private MainGuideAITestFragment injectMainGuideAITestFragment(MainGuideAITestFragment instance) {
    MainGuideAITestFragmentInjector.setPresenter(instance, provideService());
    return instance;
  }

  @Override
  public ToggleCallback provideService() {

    // Calls the module method directly instead of through a factory. provideHelper supplies the
    // view first and provideRepository supplies the API second.
    return mainGuideAITestModule.provideToggleCallback(
        provideHelper(),
        provideRepository());
  }

  @Override
  public ReviewQualificationApi provideRepository() {

    // Constructed directly, independent of the module, so each call returns a fresh
    // ReviewQualificationApi.
    return new ReviewQualificationApi();
  }

  @Override
  public ReviewView2 provideHelper() {

    return ProvideReviewView2Factory.proxyProvide(mainGuideAITestModule);
  }

  public static final class Builder {
    public MainGuideAITestModule mainGuideAITestModule;

    public AppComponent appComponent;

    public Builder() {
    }

    public Builder setModule(MainGuideAITestModule mainGuideAITestModule) {
      this.mainGuideAITestModule = Preconditions.checkNotNull(mainGuideAITestModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fields left unset are caught here with an IllegalStateException naming the type, while null
     * passed to a setter fails earlier.
     */
    public MainGuideAITestComponent build() {
      if (mainGuideAITestModule == null) {
        throw new IllegalStateException(MainGuideAITestModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainGuideAITestComponent(this);
    }
  }
}
