/*
 * Provides OralTestListComponent's bindings by calling methods of an OralTestListModule directly,
 * without separate factory classes. The Builder insists on the module and an AppComponent before
 * build() constructs the component. getOralTestPresenter returns module.provideView() and
 * getOralTestModel a new OralEnglishApi. getOralTestView asks the module to combine a view and a
 * new API into the object that is injected into the activity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.OralTestListActivity;

import app.api.OralEnglishApi;
import app.di.OralTestListModule;
import app.ui.callback.OralTestListInjector;
import app.ui.contract.OralTestView;
import dagger.internal.Preconditions;

public final class DaggerOralTestListComponent implements OralTestListComponent {
  private OralTestListModule module;

  private DaggerOralTestListComponent(Builder builder) {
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
  public void inject(OralTestListActivity activity) {
    injectOralTestListActivity(activity);
  }

  @Override
  public OralTestView getOralTestPresenter() {
        return module.provideView();
  }

  @Override
  public OralEnglishApi getOralTestModel() {
    return new OralEnglishApi();
  }

  /**
   * Returns app.presenter.OralTestView, a different type from the app.ui.contract.OralTestView
   * that getOralTestPresenter returns; the fully qualified name keeps the two apart.
   */
  @Override
  public app.presenter.OralTestView getOralTestView() {
    // provideView is called again here and a separate OralEnglishApi is built, so this object
    // shares no API instance with getOralTestModel.
    return module.providePresenter(module.provideView(), new OralEnglishApi());
  }

  private OralTestListActivity injectOralTestListActivity(OralTestListActivity instance) {
    OralTestListInjector.injectPresenter(instance, getOralTestView());
    return instance;
  }

  public static final class Builder {
    private AppComponent dependencies;
    private OralTestListModule module;

    private Builder() {
    }

    public OralTestListComponent build() {
      if (module == null) {
        throw new IllegalStateException(OralTestListModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOralTestListComponent(this);
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder module(OralTestListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
