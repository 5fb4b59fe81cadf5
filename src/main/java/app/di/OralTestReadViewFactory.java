package app.di;

import app.ui.contract.BaseContentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OralTestReadViewFactory implements Factory<BaseContentView> {
  public final DataModule2 module;

  public OralTestReadViewFactory(DataModule2 module) {
    this.module = module;
  }

  @Override
  public BaseContentView get() {
    return provideChecked(module);
  }

  public static OralTestReadViewFactory create(DataModule2 module) {
    return new OralTestReadViewFactory(module);
  }

  public static BaseContentView provideChecked(DataModule2 instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
