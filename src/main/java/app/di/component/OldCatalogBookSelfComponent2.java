/*
 * Implements OldCatalogBookSelfComponent over a CourseCatalogModule, which the builder requires
 * alongside an AppComponent. Injecting OldCatalogBookSelfActivity builds a RefreshView from the
 * module, a CourseCatalogView and a new CatalogApi, then hands it to the activity's injector. The
 * same provision methods are public, and each call builds its objects afresh through the static
 * proxy methods.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.OldCatalogBookSelfActivity;

import app.api.CatalogApi;
import app.di.CourseCatalogModule;
import app.di.ProvideCourseCatalogViewFactory;
import app.di.ProvideRefreshViewFactory;
import app.presenter.RefreshView;
import app.ui.callback.OldCatalogBookSelfInjector;
import app.ui.contract.CourseCatalogView;
import dagger.internal.Preconditions;

public final class OldCatalogBookSelfComponent2 implements OldCatalogBookSelfComponent {
  /**
   * Held for the component's lifetime and passed to every proxy call; build refuses to create the
   * component without it.
   */
  public CourseCatalogModule component;

  public OldCatalogBookSelfComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.component = builder.component;
  }

  @Override
  public void inject(OldCatalogBookSelfActivity activity) {
    injectOldCatalogBookSelfActivity(activity);
  }

  @Override
  public CatalogApi getRepository() {
    // Returns a new CatalogApi per call, separate from the one created inside refreshView, so
    // callers of the two methods never share an instance.
    return new CatalogApi();
  }

  private OldCatalogBookSelfActivity injectOldCatalogBookSelfActivity(
      OldCatalogBookSelfActivity instance) {
    // Goes through refreshView(), so the activity gets a RefreshView wired to its own
    // CourseCatalogView and CatalogApi.
    OldCatalogBookSelfInjector.injectPresenter(instance, refreshView());
    return instance;
  }

  @Override
  public CourseCatalogView getPresenter() {
    return ProvideCourseCatalogViewFactory.proxyProvideCourseCatalogView(component)
    ;
  }

  @Override
  public RefreshView refreshView() {
    return ProvideRefreshViewFactory.proxyProvideRefreshView(
        component,
         ProvideCourseCatalogViewFactory.proxyProvideCourseCatalogView(component),
         new CatalogApi()
        )
    ;
  }

  public static final class Builder {
    public CourseCatalogModule component;
    public AppComponent appComponent;

    public Builder() {
    }

    public OldCatalogBookSelfComponent build() {
      if (component == null) {
        throw new IllegalStateException(CourseCatalogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OldCatalogBookSelfComponent2(this);
    }

    public Builder component(CourseCatalogModule component) {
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
