/*
 * Implements ConnectForeignComponent directly. The Builder demands a TeacherWorkModule and an
 * AppComponent, and the component keeps only the module. inject hands the fragment a ReviewView
 * from ConnectForeignPresenterFactory. That factory receives the module and the TeacherWorkView
 * that ConnectForeignViewFactory builds from the same module. No instance is cached, so each
 * provideService call repeats that chain.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.ConnectForeignFragment;

import app.di.TeacherWorkModule;
import app.di.ConnectForeignPresenterFactory;
import app.di.ConnectForeignViewFactory;
import app.presenter.ReviewView;
import app.ui.contract.TeacherWorkView;
import app.ui.listener.ConnectForeignFragmentInjector;
import dagger.internal.Preconditions;

public final class ConnectForeignComponentImpl implements ConnectForeignComponent {
  /**
   * Copied from the builder in initialize; build guarantees it is non-null.
   */
  private TeacherWorkModule dependency;

  private ConnectForeignComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dependency = builder.dependency;
  }

  private ConnectForeignFragment injectConnectForeignFragment(ConnectForeignFragment instance) {
    // provideService runs here, so the view is requested first and the presenter after it.
    ConnectForeignFragmentInjector.setHelper(instance, provideService());
    return instance;
  }

  @Override
  public void inject(ConnectForeignFragment fragment) {
    injectConnectForeignFragment(fragment);
  }

  @Override
  public TeacherWorkView provideHelper() {
    return ConnectForeignViewFactory.provideChecked(dependency);
  }

  @Override
  public ReviewView provideService() {
    return ConnectForeignPresenterFactory.provideChecked(dependency, provideHelper());
  }

  public static final class Builder {
    private TeacherWorkModule dependency;

    private AppComponent componentDependency;

    private Builder() {
    }

    /**
     * Checks the module before AppComponent; the exception names whichever type is found missing
     * first.
     */
    public ConnectForeignComponent build() {
      if (dependency == null) {
        throw new IllegalStateException(TeacherWorkModule.class.getCanonicalName() + " must be set");
      }
      if (componentDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ConnectForeignComponentImpl(this);
    }

    public Builder setDependency(TeacherWorkModule dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Builder setComponentDependency(AppComponent componentDependency) {
      this.componentDependency = Preconditions.checkNotNull(componentDependency);
      return this;
    }
  }
}
