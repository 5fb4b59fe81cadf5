/*
 * Builds the graph of SelectCourseTypeTermAwardComponent from a TermForecastModule. A Builder must
 * be handed that module and an AppComponent; otherwise build() throws IllegalStateException naming
 * whichever is checked first and still missing. createRepository returns the TermForecastView from
 * TermForecastViewFactory, and createDataSource a fresh AwardOrderApi. provideImage combines the
 * module, another view lookup and another AwardOrderApi into an ImageCallback, which inject()
 * places in the activity through SelectCourseTypeInjector.injectPresenter.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.SelectCourseTypeTermAwardActivity;

import app.api.AwardOrderApi;
import app.di.TermForecastModule;
import app.di.ProvideImageCallbackFactory;
import app.di.TermForecastViewFactory;
import app.ui.callback.SelectCourseTypeInjector;
import app.ui.contract.TermForecastView;
import app.presenter.ImageCallback;
import dagger.internal.Preconditions;

public final class DaggerSelectCourseTypeTermAwardComponent implements SelectCourseTypeTermAwardComponent {
  private TermForecastModule module;

  private DaggerSelectCourseTypeTermAwardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
        // Only the module is copied out of the builder, and the view lookups and provideImage all
        // read it.
        module = builder.module;
  }

  @Override
  public void inject(SelectCourseTypeTermAwardActivity activity) {
    injectSelectCourseTypeTermAwardActivity(activity);
  }

  @Override
  public TermForecastView createRepository() {
        return TermForecastViewFactory.provideView(module);
  }

  @Override
  public AwardOrderApi createDataSource() {
    return new AwardOrderApi();
  }

  @Override
  public ImageCallback provideImage() {
    // Every call creates another AwardOrderApi and repeats the view lookup, so the ImageCallback
    // never holds the instance that createDataSource handed out.
    return ProvideImageCallbackFactory.proxyProvideImageCallback(
        module, TermForecastViewFactory.provideView(module),new AwardOrderApi());
  }

  private SelectCourseTypeTermAwardActivity injectSelectCourseTypeTermAwardActivity(
      SelectCourseTypeTermAwardActivity instance) {
    SelectCourseTypeInjector.injectPresenter(instance, provideImage());
    return instance;
  }

  public static final class Builder {
    private AppComponent dependencies;
    private TermForecastModule module;

    private Builder() {
    }

    public SelectCourseTypeTermAwardComponent build() {
      if (module == null) {
        throw new IllegalStateException(TermForecastModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCourseTypeTermAwardComponent(this);
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder module(TermForecastModule module) {
      // checkNotNull throws on a null module here, before build() ever runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
