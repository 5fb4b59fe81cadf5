package app.di;

import app.ui.contract.SimpleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OralTestCompositionViewProvider implements Factory<SimpleView> {
  public final OralTestCompositionModule module;

  public OralTestCompositionViewProvider(OralTestCompositionModule module) {
    this.module = module;
  }

  @Override
  public SimpleView get() {
    return provide(module);
  }

  public static OralTestCompositionViewProvider create(OralTestCompositionModule module) {
    return new OralTestCompositionViewProvider(module);
  }

  public static SimpleView provide(OralTestCompositionModule instance) {
    return Preconditions.checkNotNull(instance.provideOralTestCompositionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
