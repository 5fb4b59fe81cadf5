/*
 * Implements FindTeacherComponent from a FindTeacherModule and injects FindTeacherFragment with a
 * ReportShareCallback presenter. FindTeacherPresenterFactory makes the presenter from three
 * inputs: the module, a service produced inline by FindTeacherServiceFactory, and the
 * RelationshipRepository returned by getFriendApi. The Builder requires both a module and an
 * AppComponent, and initialize copies only the module.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.FindTeacherFragment;

import app.api.RelationshipRepository;
import app.student.base.module.FindTeacherModule;
import app.student.base.module.FindTeacherPresenterFactory;
import app.student.base.module.FindTeacherRepositoryFactory;
import app.student.base.module.FindTeacherServiceFactory;
import app.ui.listener.FindTeacherFragment_MembersInjector;
import app.presenter.ReportShareCallback;
import dagger.internal.Preconditions;

public final class FindTeacherComponentImpl implements FindTeacherComponent {
  public FindTeacherModule module;

  public FindTeacherComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public RelationshipRepository getFriendApi() {
    // Delegates to the factory with the module and keeps no instance, so each call asks again.
    return FindTeacherRepositoryFactory.provideChecked(module);
  }

  @Override
  public ReportShareCallback getReportShareCallback() {
    // The service has no getter of its own, so it is only reachable through this presenter. Each
    // call requests a new service and a new repository.
    return FindTeacherPresenterFactory.provideChecked(
        module, FindTeacherServiceFactory.provideChecked(module), getFriendApi());
  }

  private FindTeacherFragment injectFindTeacherFragment(FindTeacherFragment instance) {
    FindTeacherFragment_MembersInjector.injectPresenter(instance, getReportShareCallback());
    return instance;
  }

  @Override
  public void inject(FindTeacherFragment fragment) {
    injectFindTeacherFragment(fragment);
  }

  public static final class Builder {
    public FindTeacherModule module;

    public AppComponent appComponent;

    public Builder() {}

    public FindTeacherComponent build() {
      // If both fields are missing, the module error is the one thrown.
      if (module == null) {
        throw new IllegalStateException(FindTeacherModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FindTeacherComponentImpl(this);
    }

    public Builder setModule(FindTeacherModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
