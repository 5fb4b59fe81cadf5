/*
 * Wires three screens, PersonActivity, PersonActivityUnlogin and PersonKindergartenActivity, each
 * with a ViewCallback presenter and a PreferenceU read from the parent AppComponent.
 * providePresenter passes three things to ProvidePersonPresenterFactory.provideChecked: the
 * PersonActivityModule, a QrScanView from ProvidePersonViewFactory and a newly constructed
 * QrShareService. Each public inject method forwards to a private helper. That helper sets the
 * presenter first and the preference second through the screen's own injector class. The component
 * stores the AppComponent because every helper reads getHelper from it, and nothing else is kept
 * between calls.
 */
package app.di.component;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.PersonActivity;
import com.alvodex.stu.ui.activity.PersonActivityUnlogin;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity;

import app.learning.core.di.PersonActivityModule;
import app.learning.core.di.ProvidePersonPresenterFactory;
import app.learning.core.di.ProvidePersonViewFactory;
import app.api.QrShareService;
import app.ui.callback.PersonKindergartenInjector;
import app.ui.callback.PersonActivityUnloginInjector;
import app.ui.callback.PersonActivityInjector;
import app.presenter.ViewCallback;
import app.ui.contract.QrScanView;

import dagger.internal.Preconditions;

public final class DaggerPersonActivityComponent implements PersonComponent {
  /**
   * Copied from the builder, which refuses to build without it, and read on every injection.
   */
  public AppComponent appComponent;

  public PersonActivityModule personActivityModule;

  public DaggerPersonActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.personActivityModule = builder.personActivityModule;
  }

  @Override
  public void injectPerson(PersonActivity personFragment) {
    injectPersonActivity(personFragment);
  }

  /**
   * If getHelper returns null, the NullPointerException comes after injectPresenter, which leaves
   * the activity with a presenter but no preference.
   */
  private PersonActivity injectPersonActivity(PersonActivity instance) {
    PersonActivityInjector.injectPresenter(instance, providePresenter());
    PreferenceU preference = appComponent.getHelper();
    Preconditions.checkNotNull(
            preference, "Cannot return null from a non-@Nullable component method");
    PersonActivityInjector.injectPreference(instance, preference);
    return instance;
  }

  @Override
  public ViewCallback providePresenter() {

    // Arguments go in the order module, view, then share service, so the view is built before the
    // service.
    return ProvidePersonPresenterFactory.provideChecked(
            personActivityModule,
            provideHelper(),
            provideNavigator());
  }

  @Override
  public QrScanView provideHelper() {

    return ProvidePersonViewFactory.provideChecked(personActivityModule);
  }

  @Override
  public void injectPersonUnlogin(PersonActivityUnlogin fragment) {
    injectPersonActivityUnlogin(fragment);
  }

  /**
   * Performs the same two steps as injectPersonActivity, routed through
   * PersonActivityUnloginInjector.
   */
  private PersonActivityUnlogin injectPersonActivityUnlogin(PersonActivityUnlogin instance) {
    PersonActivityUnloginInjector.injectPresenter(instance, providePresenter());
    PreferenceU preference = appComponent.getHelper();
    Preconditions.checkNotNull(
            preference, "Cannot return null from a non-@Nullable component method");
    PersonActivityUnloginInjector.injectPreference(instance, preference);
    return instance;
  }

  @Override
  public QrShareService provideNavigator() {

    // A new instance is created on each call, so each injected screen gets its own QrShareService.
    return new QrShareService();
  }

  @Override
  public void injectPersonKindergarten(PersonKindergartenActivity fragment) {
    injectPersonKindergartenActivity(fragment);
  }

  /**
   * This is the third copy of the pattern, and all three should be changed together when the
   * injected members change.
   */
  private PersonKindergartenActivity injectPersonKindergartenActivity(PersonKindergartenActivity instance) {
    PersonKindergartenInjector.injectPresenter(instance, providePresenter());
    PreferenceU preference = appComponent.getHelper();
    Preconditions.checkNotNull(
            preference, "Cannot return null from a non-@Nullable component method");
    PersonKindergartenInjector.injectPreference(instance, preference);
    return instance;
  }

  public static final class Builder {
    public PersonActivityModule personActivityModule;

    public AppComponent appComponent;

    public Builder() {
    }

    public Builder setModule(PersonActivityModule personActivityModule) {
      this.personActivityModule = Preconditions.checkNotNull(personActivityModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A builder missing both the module and the AppComponent reports the module, since that check
     * runs first.
     */
    public PersonComponent build() {
      if (personActivityModule == null) {
        throw new IllegalStateException(PersonActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonActivityComponent(this);
    }
  }
}
