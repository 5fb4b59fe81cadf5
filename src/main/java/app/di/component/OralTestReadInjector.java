/*
 * Supplies an OralTestReadFragment with a CourseContract2 presenter made from one DataModule2 and
 * that module's BaseContentView. The same view factory backs getOralTestReadHelper, but each call
 * goes back to the module, so nothing is cached here. build requires the module and an app
 * component and keeps only the module.
 */
package app.di.component;

import app.di.DataModule2;
import app.di.OralTestReadPresenterFactory;
import app.di.OralTestReadViewFactory;
import app.presenter.CourseContract2;
import app.ui.contract.BaseContentView;
import app.ui.oral.OralTestReadFragmentMembersInjector;
import com.alvodex.stu.ui.fragment.oral.OralTestReadFragment;
import dagger.internal.Preconditions;

/**
 * Generated implementation of app.di.component.OralTestReadComponent
 */
public final class OralTestReadInjector implements OralTestReadComponent {
  /**
   * Set from the builder; every provision method reads it.
   */
  public DataModule2 module;

  public OralTestReadInjector(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
  }

  @Override
  public void inject(OralTestReadFragment fragment) {
    injectFragment(fragment);
  }

  private OralTestReadFragment injectFragment(OralTestReadFragment instance) {
    // A new presenter is assembled for every inject call.
    OralTestReadFragmentMembersInjector.injectPresenter(instance, getOralTestReadService());
    return instance;
  }

  @Override
  public CourseContract2 getOralTestReadService() {
    // The view is fetched inside this call, not taken from getOralTestReadHelper.
    return OralTestReadPresenterFactory.provideChecked(module, OralTestReadViewFactory.provideChecked(module));
  }

  @Override
  public BaseContentView getOralTestReadHelper() {
    return OralTestReadViewFactory.provideChecked(module);
  }

  public static final class Builder {
    public DataModule2 module;

    public AppComponent applicationComponent;

    public Builder() {
    }

    public OralTestReadComponent build() {
      // A missing module is reported before a missing app component.
      if (module == null) {
        throw new IllegalStateException(DataModule2.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OralTestReadInjector(this);
    }

    public Builder setModule(DataModule2 module) {
      // Null is rejected here with NullPointerException instead of waiting for build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setApplicationComponent(AppComponent appComponent) {
      this.applicationComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
