/*
 * Supplies NewFriendApplyActivity with its PlayStartCallback presenter. The Builder must receive a
 * NewFriendApplyModule and an AppComponent, and only the module is retained. getHelper passes the
 * module, a view from NewFriendApplyViewFactory and the FriendApi from getRepository to
 * NewFriendApplyPresenterFactory. NewFriendApplyInjector then places the result on the activity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.NewFriendApplyActivity;

import app.api.FriendApi;
import app.di.FriendApiFactory;
import app.di.NewFriendApplyModule;
import app.di.NewFriendApplyPresenterFactory;
import app.di.NewFriendApplyViewFactory;
import app.presenter.PlayStartCallback;
import app.ui.callback.NewFriendApplyInjector;
import dagger.internal.Preconditions;

public final class NewFriendApplyComponentImpl implements NewFriendApplyComponent {
  /**
   * Set from the builder in initialize; build throws rather than leave it null.
   */
  private NewFriendApplyModule dependency;

  private NewFriendApplyComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dependency = builder.dependency;
  }

  private NewFriendApplyActivity injectNewFriendApplyActivity(NewFriendApplyActivity instance) {
    // The presenter is requested at injection time, so injecting twice repeats every factory call.
    NewFriendApplyInjector.injectPresenter(instance, getHelper());
    return instance;
  }

  @Override
  public void inject(NewFriendApplyActivity activity) {
    injectNewFriendApplyActivity(activity);
  }

  @Override
  public FriendApi getRepository() {
    // Also exposed through the component interface; each call goes back to FriendApiFactory
    // instead of reusing an earlier result.
    return FriendApiFactory.provideChecked(dependency);
  }

  @Override
  public PlayStartCallback getHelper() {
    return NewFriendApplyPresenterFactory.provideChecked(
        dependency, NewFriendApplyViewFactory.provideChecked(dependency), getRepository());
  }

  public static final class Builder {
    private NewFriendApplyModule dependency;

    private AppComponent componentDependency;

    private Builder() {
    }

    /**
     * Checks the module before AppComponent and throws IllegalStateException naming the first one
     * missing.
     */
    public NewFriendApplyComponent build() {
      if (dependency == null) {
        throw new IllegalStateException(NewFriendApplyModule.class.getCanonicalName() + " must be set");
      }
      if (componentDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NewFriendApplyComponentImpl(this);
    }

    public Builder setDependency(NewFriendApplyModule dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Builder setComponentDependency(AppComponent componentDependency) {
      this.componentDependency = Preconditions.checkNotNull(componentDependency);
      return this;
    }
  }
}
