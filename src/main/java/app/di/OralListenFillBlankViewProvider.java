package app.di;

import app.contract.OralListenFillBlankContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OralListenFillBlankViewProvider implements Factory<OralListenFillBlankContract.View2> {
  public final OralListenFillBlankModule module;

  public OralListenFillBlankViewProvider(OralListenFillBlankModule module) {
    this.module = module;
  }

  @Override
  public OralListenFillBlankContract.View2 get() {
    return provide(module);
  }

  public static OralListenFillBlankViewProvider create(OralListenFillBlankModule module) {
    return new OralListenFillBlankViewProvider(module);
  }

  public static OralListenFillBlankContract.View2 provide(OralListenFillBlankModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
