/*
 * Dagger factory for ConfigHolder. The one shared INSTANCE carries no state, and get, newInstance
 * and createInstance each return a new ConfigHolder, so nothing is cached between calls.
 */
package app.api;

import dagger.internal.Factory;

public final class ConfigHolderFactory implements Factory<ConfigHolder> {
  public static final ConfigHolderFactory INSTANCE = new ConfigHolderFactory();

  public static ConfigHolderFactory getInstance() {
    return INSTANCE;
  }

  public static ConfigHolder newInstance() {
    return new ConfigHolder();
  }

  public static ConfigHolder createInstance() {
    return new ConfigHolder();
  }

  @Override
  public ConfigHolder get() {
    return createInstance();
  }
}
