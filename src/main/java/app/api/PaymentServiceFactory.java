/*
 * Dagger factory for PaymentService. Its one static INSTANCE holds no state, and get, newInstance
 * and createInstance each return a fresh PaymentService per call.
 */
package app.api;

import dagger.internal.Factory;

public final class PaymentServiceFactory implements Factory<PaymentService> {
  public static final PaymentServiceFactory INSTANCE = new PaymentServiceFactory();

  public static PaymentServiceFactory getInstance() {
    return INSTANCE;
  }

  public static PaymentService newInstance() {
    return new PaymentService();
  }

  public static PaymentService createInstance() {
    return new PaymentService();
  }

  @Override
  public PaymentService get() {
    return createInstance();
  }
}
