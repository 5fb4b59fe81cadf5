/*
 * Implements MainGuideComponent from a TaskComponent module and the app-wide AppComponent. It
 * injects MainGuideFragment with a ClassCallback presenter and with the PreferenceU held by
 * AppComponent. Unlike the other component implementations here, it keeps the AppComponent
 * reference, because injection reads preferences from it. The module builds the presenter from its
 * FamousClassView and a TodayTaskRepository obtained through provideHelper.
 */
package app.di.component;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.fragment.MainGuideFragment;

import app.api.SignupApi;
import app.api.TodayTaskRepository;
import app.di.TaskComponent;
import app.presenter.ClassCallback;
import dagger.internal.Preconditions;

public final class MainGuideFragmentComponentImpl implements MainGuideComponent {
  public TaskComponent module;

  /**
   * Needed at inject time for getHelper(); build() guarantees it is non-null.
   */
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
  public SignupApi provideRepository() {
    return Preconditions.checkNotNull(module.provideSignupApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ClassCallback provideService() {
    // The view goes straight from the module with no null check of its own, while the repository
    // passes through provideHelper and its check.
    return Preconditions.checkNotNull(module.provideClassCallback(module.provideFamousClassView(), provideHelper()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TodayTaskRepository provideHelper() {
    return Preconditions.checkNotNull(module.provideTodayTaskRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private MainGuideFragment injectMainGuideFragment(MainGuideFragment instance) {
    // Runs before preferences are read, so a null PreferenceU throws only after this call has
    // already reached the fragment.
    MainGuideInjector.injectPresenter(instance, provideService());
    PreferenceU preferences = appComponent.getHelper();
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

    public MainGuideComponent build() {
      // The module is checked first, then AppComponent; the first missing one found is the one
      // reported.
      if (module == null) {
        throw new IllegalStateException(TaskComponent.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainGuideFragmentComponentImpl(this);
    }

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
