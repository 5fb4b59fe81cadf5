/*
 * Implements IntroductionForeignCommentVideoComponent by hand. The Builder requires a ReportModule
 * and an AppComponent, and the component keeps only the module. Injection sets the activity's
 * presenter from provideService, which combines the module, a PlaceholderView from
 * PlaceholderViewFactory and a newly constructed ConfigHolder; every call rebuilds these, as no
 * field caches them.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.IntroductionForeignCommentVideoActivity;

import app.api.ConfigHolder;
import app.di.BaseCallbackViewFactory;
import app.di.PlaceholderViewFactory;
import app.di.ReportModule;
import app.presenter.BaseCallbackView;
import app.ui.callback.IntroductionForeignVideoInjector;
import app.ui.contract.PlaceholderView;
import dagger.internal.Preconditions;

public final class IntroductionForeignCommentVideoComponentImpl implements IntroductionForeignCommentVideoComponent {
  public ReportModule module;

  public IntroductionForeignCommentVideoComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public void inject(IntroductionForeignCommentVideoActivity activity) {
    injectActivity(activity);
  }

  private IntroductionForeignCommentVideoActivity injectActivity(IntroductionForeignCommentVideoActivity instance) {
    IntroductionForeignVideoInjector.injectPresenter(instance, provideService());
    return instance;
  }

  @Override
  public PlaceholderView provideHelper() {
    return PlaceholderViewFactory.proxyProvide(module);
  }

  @Override
  public ConfigHolder provideNavigator() {
    // Constructed with new on each call, so two calls always return distinct ConfigHolder objects.
    return new ConfigHolder();
  }

  @Override
  public BaseCallbackView provideService() {
    // This ConfigHolder is a separate new object, so the presenter never shares one with a caller
    // of provideNavigator.
    return BaseCallbackViewFactory.proxyProvide(module, PlaceholderViewFactory.proxyProvide(module), new ConfigHolder());
  }

  public static final class Builder {
    public ReportModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder module(ReportModule module) {
      // Null fails here at once via checkNotNull.
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder dependencies(AppComponent dependencies) {
      Preconditions.checkNotNull(dependencies);
      this.dependencies = dependencies;
      return this;
    }

    public IntroductionForeignCommentVideoComponent build() {
      // Checks run module first, so a builder with neither set reports "app.di.ReportModule must
      // be set".
      if (module == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new IntroductionForeignCommentVideoComponentImpl(this);
    }
  }
}
