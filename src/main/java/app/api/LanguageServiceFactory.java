/*
 * Dagger factory for LanguageService. The one shared INSTANCE is stateless, and get, newInstance
 * and createInstance each construct a new service on every call.
 */
package app.api;

import dagger.internal.Factory;

public final class LanguageServiceFactory implements Factory<LanguageService> {
  public static final LanguageServiceFactory INSTANCE = new LanguageServiceFactory();

  public static LanguageServiceFactory getInstance() {
    return INSTANCE;
  }

  public static LanguageService newInstance() {
    return new LanguageService();
  }

  public static LanguageService createInstance() {
    return new LanguageService();
  }

  @Override
  public LanguageService get() {
    return createInstance();
  }
}
