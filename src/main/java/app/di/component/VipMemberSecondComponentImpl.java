/*
 * Implements VipMemberSecondComponent from a VipMemberSecondModule and injects
 * VipMemberSecondFragment with an AchievementContract presenter. AchievementPresenterFactory
 * builds the presenter from three inputs: the module, a ListDataView from ListDataViewFactory and
 * a ComboForecastInjectableB constructed here. The Builder requires both the module and an
 * AppComponent before build(), and afterward the component holds only the module.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.VipMemberSecondFragment;

import app.api.ComboForecastInjectableB;
import app.student.base.module.AchievementPresenterFactory;
import app.student.base.module.ListDataViewFactory;
import app.di.component.VipMemberSecondModule;
import app.ui.contract.ListDataView;
import app.ui.listener.VipMemberSecondFragmentInjector;
import app.presenter.AchievementContract;
import dagger.internal.Preconditions;

public final class VipMemberSecondComponentImpl implements VipMemberSecondComponent {
  public VipMemberSecondModule module;

  public VipMemberSecondComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Every getter reads this field, so it is set before any of them can be called.
    this.module = builder.module;
  }

  @Override
  public ListDataView getListDataView() {
    return ListDataViewFactory.provideChecked(module);
  }

  @Override
  public ComboForecastInjectableB getComboForecastDataSourceB() {
    // No module call here; the plain constructor makes a new instance on each call.
    return new ComboForecastInjectableB();
  }

  @Override
  public AchievementContract getAchievementContract() {
    // One call here means one view request and one new ComboForecastInjectableB.
    return AchievementPresenterFactory.provideChecked(
        module, getListDataView(), getComboForecastDataSourceB());
  }

  private VipMemberSecondFragment injectVipMemberSecondFragment(VipMemberSecondFragment instance) {
    // The presenter is requested at inject time, not at build time, so building the component
    // makes no factory calls.
    VipMemberSecondFragmentInjector.injectPresenter(instance, getAchievementContract());
    return instance;
  }

  @Override
  public void inject(VipMemberSecondFragment fragment) {
    injectVipMemberSecondFragment(fragment);
  }

  public static final class Builder {
    public VipMemberSecondModule module;

    public AppComponent appComponent;

    public Builder() {}

    public VipMemberSecondComponent build() {
      if (module == null) {
        throw new IllegalStateException(VipMemberSecondModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VipMemberSecondComponentImpl(this);
    }

    public Builder setModule(VipMemberSecondModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
