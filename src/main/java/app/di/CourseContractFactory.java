/*
 * Produces a CourseContract2 by resolving a BaseContentView from its provider and passing it to
 * DataModule2.provideRepo, which builds a new CoursePresenter5 around it. The view comes from the
 * provider, not straight from the module field, so whatever binding supplies BaseContentView
 * decides which view the presenter gets.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.CourseContract2;
import app.ui.contract.BaseContentView;

public final class CourseContractFactory implements Factory<CourseContract2> {
  public final DataModule2 module;

  public final Provider<BaseContentView> viewProvider;

  public CourseContractFactory(DataModule2 module, Provider<BaseContentView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public CourseContract2 get() {
    return proxyProvide(module, viewProvider);
  }

  public static CourseContractFactory create(DataModule2 module, Provider<BaseContentView> viewProvider) {
    return new CourseContractFactory(module, viewProvider);
  }

  /** Proxies {@link DataModule2#provideRepo(BaseContentView)}. */
  public static CourseContract2 proxyProvide(DataModule2 instance, Provider<BaseContentView> viewProvider) {
    // The provider is queried on each call, so every get() resolves the view again before the
    // presenter is built.
    return provide(instance, viewProvider.get());
  }

  public static CourseContract2 provide(DataModule2 instance, BaseContentView view) {
    // With DataModule2 as shown, provideRepo returns a fresh CoursePresenter5 each time, so two
    // get() calls yield two distinct presenters.
    return Preconditions.checkNotNull(instance.provideRepo(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
