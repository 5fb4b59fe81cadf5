/*
 * Dagger factory for PayPlatformService. The shared INSTANCE has no state, and get, newInstance
 * and createInstance all return a new service object each time they are called.
 */
package app.api;

import dagger.internal.Factory;

public final class PayPlatformServiceFactory implements Factory<PayPlatformService> {
  public static final PayPlatformServiceFactory INSTANCE = new PayPlatformServiceFactory();

  public static PayPlatformServiceFactory getInstance() {
    return INSTANCE;
  }

  public static PayPlatformService newInstance() {
    return new PayPlatformService();
  }

  public static PayPlatformService createInstance() {
    return new PayPlatformService();
  }

  @Override
  public PayPlatformService get() {
    return createInstance();
  }
}
