/*
 * Dagger Factory that produces a StudentRemoteApi by calling ClassComponent.provideReviewClassApi
 * each time get() runs. The result is not kept. The static create, provideInstance and
 * proxyProvide give the same result without a factory instance, and a null becomes a
 * NullPointerException.
 */
package app.di;

import app.api.StudentRemoteApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEFactory2 implements Factory<StudentRemoteApi> {
  public final ClassComponent module;

  public ProvideEFactory2(ClassComponent module) {
    this.module = module;
  }

  public static ProvideEFactory2 create(ClassComponent module) {
    return new ProvideEFactory2(module);
  }

  public static StudentRemoteApi provideInstance(ClassComponent module) {
    return proxyProvide(module);
  }

  public static StudentRemoteApi proxyProvide(ClassComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideReviewClassApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StudentRemoteApi get() {
    return provideInstance(module);
  }
}
