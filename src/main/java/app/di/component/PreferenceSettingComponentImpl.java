/*
 * Implements PreferenceSettingComponent from a PayModule and injects two activities,
 * PreferenceSettingActivity and PreferenceSettingSetLevelActivity, with a PayCallback presenter.
 * getPaySetPresenter asks PayCallbackFactory for the presenter using three inputs: the module, a
 * PreferenceView from PreferenceViewFactory and a PreferenceApi built directly. Each activity gets
 * its own presenter request, passed through a separate injector class.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.PreferenceSettingActivity;
import com.alvodex.stu.ui.activity.PreferenceSettingSetLevelActivity;

import app.api.PreferenceApi;
import app.di.PayCallbackFactory;
import app.di.PayModule;
import app.di.PreferenceViewFactory;
import app.ui.callback.PreferenceSettingInjector;
import app.ui.callback.PreferenceSettingInjector2;
import app.ui.contract.PreferenceView;
import app.presenter.PayCallback;
import dagger.internal.Preconditions;

public final class PreferenceSettingComponentImpl implements PreferenceSettingComponent {
  public PayModule module;

  public PreferenceSettingComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public PreferenceView getPreferenceView() {
    return PreferenceViewFactory.provideChecked(module);
  }

  @Override
  public PreferenceApi provideRepository() {
    // Constructed here with no module involved, so each call returns a new PreferenceApi.
    return new PreferenceApi();
  }

  @Override
  public PayCallback getPaySetPresenter() {
    // One presenter request produces one view request and one new PreferenceApi.
    return PayCallbackFactory.provideChecked(
        module, getPreferenceView(), provideRepository());
  }

  private PreferenceSettingSetLevelActivity injectPreferenceSettingSetLevelActivity(
      PreferenceSettingSetLevelActivity instance) {
    PreferenceSettingInjector2.injectPresenter(instance, getPaySetPresenter());
    return instance;
  }

  @Override
  public void inject(PreferenceSettingSetLevelActivity activity) {
    injectPreferenceSettingSetLevelActivity(activity);
  }

  private PreferenceSettingActivity injectPreferenceSettingActivity(
      PreferenceSettingActivity instance) {
    // The same presenter getter serves both activities; only the injector class and method name
    // differ.
    PreferenceSettingInjector.injectService(instance, getPaySetPresenter());
    return instance;
  }

  @Override
  public void inject(PreferenceSettingActivity activity) {
    injectPreferenceSettingActivity(activity);
  }

  public static final class Builder {
    public PayModule module;

    public AppComponent appComponent;

    public Builder() {}

    public PreferenceSettingComponent build() {
      // When neither field is set, the PayModule message is thrown because it is checked first.
      if (module == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PreferenceSettingComponentImpl(this);
    }

    public Builder setModule(PayModule module) {
      // A null module fails here with NullPointerException, before build() runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
