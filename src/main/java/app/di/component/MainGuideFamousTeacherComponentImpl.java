/*
 * Implements MainGuideFamousTeacherComponent from a FamousClassModule and injects
 * MainGuideFamousTeacherFragment with a ScheduleCallback. ScheduleCallbackFactory makes the
 * presenter from the module, a FamousClassScheduleView from FamousScheduleViewFactory and a
 * FamousClassRepository. The Builder needs both module and AppComponent before construction, and
 * afterward the component holds only the module.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MainGuideFamousTeacherFragment;

import app.api.FamousClassRepository;
import app.di.FamousClassModule;
import app.student.base.module.FamousScheduleViewFactory;
import app.student.base.module.ScheduleCallbackFactory;
import app.ui.contract.FamousClassScheduleView;
import app.ui.listener.MainGuideFamousTeacherFragmentInjector;
import app.presenter.ScheduleCallback;
import dagger.internal.Preconditions;

public final class MainGuideFamousTeacherComponentImpl implements MainGuideFamousTeacherComponent {
  public FamousClassModule module;

  public MainGuideFamousTeacherComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public FamousClassScheduleView getFamousClassScheduleView() {
    return FamousScheduleViewFactory.provideChecked(module);
  }

  @Override
  public FamousClassRepository getScheduleDataSource() {
    // The repository is built with its no-argument constructor rather than taken from the module.
    // Every call therefore returns a distinct instance that the module cannot replace.
    return new FamousClassRepository();
  }

  @Override
  public ScheduleCallback getScheduleCallback() {
    // Calling this twice makes two factory requests, each with a new repository from the getter
    // above.
    return ScheduleCallbackFactory.provideChecked(
        module, getFamousClassScheduleView(), getScheduleDataSource());
  }

  private MainGuideFamousTeacherFragment injectMainGuideFamousTeacherFragment(
      MainGuideFamousTeacherFragment instance) {
    // Each inject call requests a new presenter for the fragment; nothing is remembered between
    // calls.
    MainGuideFamousTeacherFragmentInjector.injectPresenter(instance, getScheduleCallback());
    return instance;
  }

  @Override
  public void inject(MainGuideFamousTeacherFragment fragment) {
    injectMainGuideFamousTeacherFragment(fragment);
  }

  public static final class Builder {
    public FamousClassModule module;

    public AppComponent appComponent;

    public Builder() {}

    public MainGuideFamousTeacherComponent build() {
      // The order of these checks decides which missing dependency is reported when both are
      // absent: the module.
      if (module == null) {
        throw new IllegalStateException(FamousClassModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainGuideFamousTeacherComponentImpl(this);
    }

    public Builder setModule(FamousClassModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
