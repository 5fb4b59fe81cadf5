/*
 * Implements ChangeRealnameComponent by hand for ChangeRealnameActivity. The Builder collects a
 * DataModule4 and an AppComponent, build insists on both, and only the module is kept. Injection
 * asks providePresenter for a SchoolContract, which chains ChangeRealnameDataFactory into
 * ChangeRealnamePresenterFactory.provideChecked, both fed the same module; nothing is stored, so
 * each inject repeats that chain.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChangeRealnameActivity;

import app.di.ChangeRealnameDataFactory;
import app.di.ChangeRealnamePresenterFactory;
import app.di.DataModule4;
import app.presenter.SchoolContract;
import app.ui.callback.ChangeRealnameInjector;
import dagger.internal.Preconditions;

public final class ChangeRealnameComponentImpl implements ChangeRealnameComponent {
  public DataModule4 module;

  public ChangeRealnameComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Only the module crosses from the builder to the component.
    this.module = builder.module;
  }

  @Override
  public void inject(ChangeRealnameActivity activity) {
    injectActivity(activity);
  }

  private ChangeRealnameActivity injectActivity(ChangeRealnameActivity instance) {
    ChangeRealnameInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public SchoolContract providePresenter() {
    return ChangeRealnamePresenterFactory.provideChecked(module, ChangeRealnameDataFactory.proxyProvide(module));
  }

  public static final class Builder {
    public DataModule4 module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder module(DataModule4 module) {
      // Passing null fails immediately here with a NullPointerException rather than later in
      // build.
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder dependencies(AppComponent dependencies) {
      Preconditions.checkNotNull(dependencies);
      this.dependencies = dependencies;
      return this;
    }

    public ChangeRealnameComponent build() {
      // With only dependencies set, build throws "app.di.DataModule4 must be set".
      if (module == null) {
        throw new IllegalStateException(DataModule4.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChangeRealnameComponentImpl(this);
    }
  }
}
