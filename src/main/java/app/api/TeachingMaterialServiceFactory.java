/*
 * Dagger factory for the deprecated TeachingMaterialService. Its shared INSTANCE has no state, and
 * get, newInstance and createInstance each build a new service on every call, with no caching.
 */
package app.api;

import dagger.internal.Factory;

public final class TeachingMaterialServiceFactory implements Factory<TeachingMaterialService> {
  public static final TeachingMaterialServiceFactory INSTANCE = new TeachingMaterialServiceFactory();

  public static TeachingMaterialServiceFactory getInstance() {
    return INSTANCE;
  }

  public static TeachingMaterialService newInstance() {
    return new TeachingMaterialService();
  }

  public static TeachingMaterialService createInstance() {
    return new TeachingMaterialService();
  }

  @Override
  public TeachingMaterialService get() {
    return createInstance();
  }
}
