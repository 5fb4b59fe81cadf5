/*
 * Exposes the TextFieldView held by StorageModule as a Factory. Each get is delegated through
 * provideInstance and proxyProvide to provideEntity, which returns the view passed to the module's
 * constructor.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.TextFieldView;

public final class EntityProviderFactory implements Factory<TextFieldView> {
  public final StorageModule entityModule;

  public EntityProviderFactory(StorageModule entityModule) {
    this.entityModule = entityModule;
  }

  @Override
  public TextFieldView get() {
    return provideInstance(entityModule);
  }

  public static TextFieldView provideInstance(StorageModule entityModule) {
    return proxyProvide(entityModule);
  }

  public static EntityProviderFactory create(StorageModule entityModule) {
    return new EntityProviderFactory(entityModule);
  }

  /**
   * If StorageModule was constructed with a null view, this throws NullPointerException rather
   * than returning null.
   */
  public static TextFieldView proxyProvide(StorageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
