/*
 * Exposes MemberInfoModule.getView as a Factory of MemberInfoLoadView, the type
 * RequestHandlerFactory consumes through a Provider. Each get passes through provideInstance and
 * proxyProvide to the module without storing the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.MemberInfoLoadView;

public final class RequestConfigFactory implements Factory<MemberInfoLoadView> {
  public final MemberInfoModule modelSource;

  public RequestConfigFactory(MemberInfoModule modelSource) {
    this.modelSource = modelSource;
  }

  @Override
  public MemberInfoLoadView get() {
    return provideInstance(modelSource);
  }

  public static MemberInfoLoadView provideInstance(MemberInfoModule modelSource) {
    return proxyProvide(modelSource);
  }

  public static RequestConfigFactory create(MemberInfoModule modelSource) {
    return new RequestConfigFactory(modelSource);
  }

  /**
   * A null from the module is turned into NullPointerException with the message below.
   */
  public static MemberInfoLoadView proxyProvide(MemberInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
