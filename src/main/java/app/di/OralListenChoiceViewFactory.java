package app.di;

import app.contract.OralListenChoiceContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OralListenChoiceViewFactory implements Factory<OralListenChoiceContract.View2> {
  public final FragmentModule2 module;

  public OralListenChoiceViewFactory(FragmentModule2 module) {
    this.module = module;
  }

  @Override
  public OralListenChoiceContract.View2 get() {
    return provideView(module);
  }

  public static OralListenChoiceViewFactory create(FragmentModule2 module) {
    return new OralListenChoiceViewFactory(module);
  }

  public static OralListenChoiceContract.View2 provideView(FragmentModule2 instance) {
    return Preconditions.checkNotNull(instance.provideOralListenChoiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
