/*
 * Wires MyTeacherFragment directly. The Builder requires a MyTeacherModule and an AppComponent,
 * and the component keeps only the module. getHelper asks MyTeacherPresenterFactory for a
 * RefreshListCallback built from the module, a view from MyTeacherViewFactory and the
 * RelationshipRepository from getRepository. MyTeacherFragmentInjector then sets that callback on
 * the fragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MyTeacherFragment;

import app.api.RelationshipRepository;
import app.di.MyTeacherModule;
import app.di.MyTeacherPresenterFactory;
import app.di.MyTeacherRepositoryFactory;
import app.di.MyTeacherViewFactory;
import app.presenter.RefreshListCallback;
import app.ui.listener.MyTeacherFragmentInjector;
import dagger.internal.Preconditions;

public final class MyTeacherComponentImpl implements MyTeacherComponent {
  /**
   * The module passed to all three factories; assigned in initialize and non-null after a
   * successful build.
   */
  private MyTeacherModule dependency;

  private MyTeacherComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dependency = builder.dependency;
  }

  private MyTeacherFragment injectMyTeacherFragment(MyTeacherFragment instance) {
    MyTeacherFragmentInjector.setPresenter(instance, getHelper());
    return instance;
  }

  @Override
  public void inject(MyTeacherFragment fragment) {
    injectMyTeacherFragment(fragment);
  }

  @Override
  public RelationshipRepository getRepository() {
    return MyTeacherRepositoryFactory.provideChecked(dependency);
  }

  @Override
  public RefreshListCallback getHelper() {
    // Arguments are evaluated left to right, so the view is requested before the repository;
    // neither is cached.
    return MyTeacherPresenterFactory.provideChecked(
        dependency, MyTeacherViewFactory.provideChecked(dependency), getRepository());
  }

  public static final class Builder {
    private MyTeacherModule dependency;

    private AppComponent componentDependency;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming MyTeacherModule or AppComponent, whichever is found
     * unset first.
     */
    public MyTeacherComponent build() {
      if (dependency == null) {
        throw new IllegalStateException(MyTeacherModule.class.getCanonicalName() + " must be set");
      }
      if (componentDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyTeacherComponentImpl(this);
    }

    public Builder setDependency(MyTeacherModule dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Builder setComponentDependency(AppComponent componentDependency) {
      this.componentDependency = Preconditions.checkNotNull(componentDependency);
      return this;
    }
  }
}
