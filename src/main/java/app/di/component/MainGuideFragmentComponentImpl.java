package app.di.component;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.fragment.MainGuideFragment;

import app.student.base.model.ClassDataSource;
import app.student.base.model.MainGuideModel;
import app.student.base.module.ClassDataSourceFactory;
import app.student.base.module.ClassPresenterFactory;
import app.student.base.module.MainGuideModelFactory;
import app.di.TaskComponent;
import app.student.base.module.TodayTaskRepositoryFactory;
import app.student.base.ui.presenter.ClassPresenter;
import dagger.internal.Preconditions;

/**
 * Unlike the other implementations here, this one keeps the AppComponent, because the fragment's
 * preferences come from it.
 */
public final class MainGuideFragmentComponentImpl implements MainGuideComponent {
  public TaskComponent module;

  public AppComponent appComponent;

  public MainGuideFragmentComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  @Override
  public MainGuideModel getMainGuideModel() {
    return MainGuideModelFactory.provideChecked(module);
  }

  @Override
  public ClassDataSource getClassDataSource() {
    return ClassDataSourceFactory.provideChecked(module);
  }

  @Override
  public ClassPresenter getClassPresenter() {
    // The today-task repository is fetched inline and has no component method. Only the presenter
    // receives it.
    return ClassPresenterFactory.provideChecked(
        module, TodayTaskRepositoryFactory.provideChecked(module), getClassDataSource());
  }

  /**
   * The presenter is injected before the preferences. If getHelper returns null, the exception
   * leaves the fragment with a presenter but no preferences.
   */
  private MainGuideFragment injectMainGuideFragment(MainGuideFragment instance) {
    MainGuideInjector.injectPresenter(instance, getClassPresenter());
    PreferenceU preferences = appComponent.getHelper();
    // getHelper is not marked @Nullable, so a null here throws NullPointerException with this
    // message instead of being injected.
    Preconditions.checkNotNull(
        preferences,
        "Cannot return null from a non-@Nullable component method");
    MainGuideInjector.injectPreferences(instance, preferences);
    return instance;
  }

  @Override
  public void inject(MainGuideFragment fragment) {
    injectMainGuideFragment(fragment);
  }

  public static final class Builder {
    public TaskComponent module;

    public AppComponent appComponent;

    public Builder() {}

    /**
     * Both values are required; the TaskComponent is checked first and named in the message when
     * both are missing.
     */
    public MainGuideComponent build() {
      if (module == null) {
        throw new IllegalStateException(TaskComponent.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainGuideFragmentComponentImpl(this);
    }

    /**
     * Null is refused here; the public field can still be set directly, which build catches.
     */
    public Builder setModule(TaskComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
