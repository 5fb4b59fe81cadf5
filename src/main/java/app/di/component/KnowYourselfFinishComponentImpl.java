/*
 * Implements KnowYourselfFinishComponent by hand for KnowYourselfFinishActivity. The Builder needs
 * a RetryModule and an AppComponent; only the module is kept. Within this class the presenter is
 * reached only through injection: providePresenter is private, and on each call it builds a
 * ProgressView from the module, a ViewConfigFactory value and a newly constructed PreferenceApi.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.KnowYourselfFinishActivity;

import app.api.PreferenceApi;
import app.di.RetryModule;
import app.di.ViewConfigFactory;
import app.di.ViewModelFactory;
import app.presenter.ProgressView;
import app.ui.callback.KnowYourselfFinishMembersInjector;
import dagger.internal.Preconditions;

public final class KnowYourselfFinishComponentImpl implements KnowYourselfFinishComponent {
  public RetryModule module;

  public KnowYourselfFinishComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public void inject(KnowYourselfFinishActivity activity) {
    injectActivity(activity);
  }

  private KnowYourselfFinishActivity injectActivity(KnowYourselfFinishActivity instance) {
    // The activity receives a freshly assembled presenter each time inject runs, placed through
    // setPresenter.
    KnowYourselfFinishMembersInjector.setPresenter(instance, providePresenter());
    return instance;
  }

  private ProgressView providePresenter() {
    // A new PreferenceApi per call means presenters from separate inject calls never share one.
    return ViewModelFactory.proxyProvide(module, ViewConfigFactory.proxyProvide(module), new PreferenceApi());
  }

  public static final class Builder {
    public RetryModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder module(RetryModule module) {
      // A null argument throws immediately, before build can run.
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder dependencies(AppComponent dependencies) {
      Preconditions.checkNotNull(dependencies);
      this.dependencies = dependencies;
      return this;
    }

    /**
     * The module and the AppComponent must both be set. The module is checked first, e.g.
     * "app.di.RetryModule must be set".
     */
    public KnowYourselfFinishComponent build() {
      if (module == null) {
        throw new IllegalStateException(RetryModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new KnowYourselfFinishComponentImpl(this);
    }
  }
}
