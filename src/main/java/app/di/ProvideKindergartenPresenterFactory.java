package app.di;

import app.api.KindergartenRepository;
import app.presenter.StageCallback;
import app.ui.contract.HomeCourseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideKindergartenPresenterFactory implements Factory<StageCallback> {
  public final FragmentModule4 module;
  public final Provider<HomeCourseView> p0Provider;
  public final Provider<KindergartenRepository> p1Provider;

  public ProvideKindergartenPresenterFactory(FragmentModule4 module, Provider<HomeCourseView> p0Provider, Provider<KindergartenRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public StageCallback get() {
    return provide(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvideKindergartenPresenterFactory create(FragmentModule4 module, Provider<HomeCourseView> p0Provider, Provider<KindergartenRepository> p1Provider) {
    return new ProvideKindergartenPresenterFactory(module, p0Provider, p1Provider);
  }

  public static StageCallback provide(FragmentModule4 instance, HomeCourseView p0, KindergartenRepository p1) {
    return Preconditions.checkNotNull(instance.provideKindergartenPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
