package app.di.factory;

import app.api.ShareUrlApi;
import app.presenter.ShareManager;
import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KindergartenLearnPresenterFactory implements Factory<ShareManager> {
  public final KindergartenLearnFactoryModule module;
  public final Provider<ProgressView> viewProvider;
  public final Provider<ShareUrlApi> serviceProvider;

  public KindergartenLearnPresenterFactory(KindergartenLearnFactoryModule module, Provider<ProgressView> viewProvider, Provider<ShareUrlApi> serviceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ShareManager get() {
    return checkedProvide(module, viewProvider.get(), serviceProvider.get());
  }

  public static KindergartenLearnPresenterFactory create(KindergartenLearnFactoryModule module, Provider<ProgressView> viewProvider, Provider<ShareUrlApi> serviceProvider) {
    return new KindergartenLearnPresenterFactory(module, viewProvider, serviceProvider);
  }

  public static ShareManager checkedProvide(KindergartenLearnFactoryModule instance, ProgressView view, ShareUrlApi service) {
    return Preconditions.checkNotNull(instance.providePresenter(view, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
