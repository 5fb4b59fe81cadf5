/*
 * Supplies the graph behind CourseCatalogHistoryInnerComponent from a CatalogHistoryModule, once a
 * Builder has confirmed that both the module and an AppComponent were set. The view comes from
 * CatalogHistoryViewFactory, and the repository is a newly constructed CatalogHistoryRepository on
 * every request. provideService combines the module, a new view lookup and a new repository into
 * the StatusView. Injecting a fragment runs provideService and hands its result to
 * CourseCatalogHistoryInjector.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.CourseCatalogHistoryInnerFragment;

import app.api.CatalogHistoryRepository;
import app.di.CatalogHistoryModule;
import app.di.CatalogHistoryViewFactory;
import app.di.StatusPresenterFactory;
import app.ui.contract.CatalogHistoryView;
import app.presenter.StatusView;
import dagger.internal.Preconditions;

public final class DaggerCourseCatalogHistoryInnerComponent implements CourseCatalogHistoryInnerComponent {
  private CatalogHistoryModule module;

  private DaggerCourseCatalogHistoryInnerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
        module = builder.module;
  }

  @Override
  public void inject(CourseCatalogHistoryInnerFragment fragment) {
    injectCourseCatalogHistoryInnerFragment(fragment);
  }

  @Override
  public CatalogHistoryView provideHelper() {
        return CatalogHistoryViewFactory.provideView(module);
  }

  @Override
  public CatalogHistoryRepository provideNavigator() {
    return new CatalogHistoryRepository();
  }

  @Override
  public StatusView provideService() {
    // Each call repeats the view lookup and builds another CatalogHistoryRepository. Two calls, or
    // a call alongside provideNavigator, never share a repository instance.
    return StatusPresenterFactory.provideChecked(
        module, CatalogHistoryViewFactory.provideView(module),new CatalogHistoryRepository());
  }

  private CourseCatalogHistoryInnerFragment injectCourseCatalogHistoryInnerFragment(
      CourseCatalogHistoryInnerFragment instance) {
    CourseCatalogHistoryInjector.injectPresenter(instance, provideService());
    return instance;
  }

  public static final class Builder {
    private AppComponent dependencies;
    private CatalogHistoryModule module;

    private Builder() {
    }

    public CourseCatalogHistoryInnerComponent build() {
      // Both checks run before construction, so a half-configured builder fails here with the
      // missing type's canonical name rather than later inside a provider.
      if (module == null) {
        throw new IllegalStateException(CatalogHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseCatalogHistoryInnerComponent(this);
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder module(CatalogHistoryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
