/*
 * Implements MemberPaySuccessComponent by hand for MemberPaySuccessActivity. The Builder takes a
 * MemberInfoModule and an AppComponent, build demands both, and only the module is retained.
 * getRepository assembles the BackCallback presenter from the module, the MemberInfoLoadView that
 * RequestConfigFactory yields and a new MemberApi; inject passes that presenter to the activity,
 * and nothing is cached, so each call repeats the assembly.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.MemberPaySuccessActivity;

import app.api.MemberApi;
import app.di.MemberInfoModule;
import app.di.RequestConfigFactory;
import app.di.RequestHandlerFactory;
import app.presenter.BackCallback;
import app.ui.contract.MemberInfoLoadView;
import app.ui.callback.MemberPaySuccessInjector;
import dagger.internal.Preconditions;

public final class MemberPaySuccessComponentImpl implements MemberPaySuccessComponent {
  public MemberInfoModule module;

  public MemberPaySuccessComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public void inject(MemberPaySuccessActivity activity) {
    injectActivity(activity);
  }

  private MemberPaySuccessActivity injectActivity(MemberPaySuccessActivity instance) {
    MemberPaySuccessInjector.injectPresenter(instance, getRepository());
    return instance;
  }

  @Override
  public MemberInfoLoadView getService() {
    // getRepository makes this same factory call internally, but as a separate invocation.
    return RequestConfigFactory.proxyProvide(module);
  }

  @Override
  public MemberApi getFactory() {
    // Constructed anew each call; the MemberApi inside the presenter is a different object.
    return new MemberApi();
  }

  @Override
  public BackCallback getRepository() {
    return RequestHandlerFactory.proxyProvide(module, RequestConfigFactory.proxyProvide(module), new MemberApi());
  }

  public static final class Builder {
    public MemberInfoModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder module(MemberInfoModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder dependencies(AppComponent dependencies) {
      Preconditions.checkNotNull(dependencies);
      this.dependencies = dependencies;
      return this;
    }

    public MemberPaySuccessComponent build() {
      // Module is checked first, so with neither set the message is "app.di.MemberInfoModule must
      // be set".
      if (module == null) {
        throw new IllegalStateException(MemberInfoModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MemberPaySuccessComponentImpl(this);
    }
  }
}
