/*
 * Implements VipMemberForthComponent from an ExerciseListModule and injects VipMemberForthFragment
 * with a TimeSelectCallback presenter. ExerciseListCallbackFactory builds that presenter from
 * three inputs: the module, an ItemListView from ItemListViewFactory and a
 * ComboForecastInjectableA constructed directly. The Builder demands both a module and an
 * AppComponent, and the component keeps only the module.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.VipMemberForthFragment;

import app.api.ComboForecastInjectableA;
import app.di.ItemListViewFactory;
import app.di.ExerciseListModule;
import app.di.ExerciseListCallbackFactory;
import app.ui.contract.ItemListView;
import app.ui.listener.VipMemberForthFragmentInjector;
import app.presenter.TimeSelectCallback;
import dagger.internal.Preconditions;

public final class VipMemberForthComponentImpl implements VipMemberForthComponent {
  public ExerciseListModule module;

  public VipMemberForthComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public ItemListView getItemListView() {
    return ItemListViewFactory.provideChecked(module);
  }

  @Override
  public ComboForecastInjectableA getComboForecastDataSource() {
    // Created with its no-argument constructor, outside the module, so each call yields a new
    // instance.
    return new ComboForecastInjectableA();
  }

  @Override
  public TimeSelectCallback getVipMemberForthPresenter() {
    // Each call makes one view request and creates one new data source before the factory runs.
    return ExerciseListCallbackFactory.provideChecked(
        module, getItemListView(), getComboForecastDataSource());
  }

  private VipMemberForthFragment injectVipMemberForthFragment(VipMemberForthFragment instance) {
    // A new presenter is requested on every inject call; this class stores none.
    VipMemberForthFragmentInjector.injectPresenter(instance, getVipMemberForthPresenter());
    return instance;
  }

  @Override
  public void inject(VipMemberForthFragment fragment) {
    injectVipMemberForthFragment(fragment);
  }

  public static final class Builder {
    public ExerciseListModule module;

    public AppComponent appComponent;

    public Builder() {}

    public VipMemberForthComponent build() {
      // Checked before AppComponent, so this message wins when both are unset.
      if (module == null) {
        throw new IllegalStateException(ExerciseListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VipMemberForthComponentImpl(this);
    }

    public Builder setModule(ExerciseListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
