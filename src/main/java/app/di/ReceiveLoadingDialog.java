package app.di;

import app.ui.contract.GridView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveLoadingDialog implements Factory<GridView2> {
  public final ActivityModule2 module;

  public ReceiveLoadingDialog(ActivityModule2 module) {
    this.module = module;
  }

  @Override
  public GridView2 get() {
    return provideService(module);
  }

  public static ReceiveLoadingDialog create(ActivityModule2 module) {
    return new ReceiveLoadingDialog(module);
  }

  public static GridView2 provideService(ActivityModule2 instance) {
    return Preconditions.checkNotNull(instance.provideReceiveLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
