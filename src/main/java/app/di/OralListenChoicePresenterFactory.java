package app.di;

import app.contract.OralListenChoiceContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OralListenChoicePresenterFactory implements Factory<OralListenChoiceContract.Presenter> {
  public final FragmentModule2 module;
  public final Provider<OralListenChoiceContract.View2> p0Provider;

  public OralListenChoicePresenterFactory(FragmentModule2 module, Provider<OralListenChoiceContract.View2> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public OralListenChoiceContract.Presenter get() {
    return provideChecked(module, p0Provider.get());
  }

  public static OralListenChoicePresenterFactory create(FragmentModule2 module, Provider<OralListenChoiceContract.View2> p0Provider) {
    return new OralListenChoicePresenterFactory(module, p0Provider);
  }

  public static OralListenChoiceContract.Presenter provideChecked(FragmentModule2 instance, OralListenChoiceContract.View2 p0) {
    return Preconditions.checkNotNull(instance.provideOralListenChoicePresenter(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
