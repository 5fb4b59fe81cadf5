/*
 * A Dagger factory for PaymentApi. A single shared INSTANCE is exposed, and each get() call
 * constructs a new PaymentApi.
 */
package app.api;

public final class PaymentApiProvider implements dagger.internal.Factory<PaymentApi> {
    public static final PaymentApiProvider INSTANCE = new PaymentApiProvider();

    public static PaymentApiProvider getInstance() {
        return INSTANCE;
    }

    public static PaymentApi newPaymentApi() {
        return new PaymentApi();
    }

    public static PaymentApi createPaymentApi() {
        return new PaymentApi();
    }

    @Override
    public PaymentApi get() {
        // No caching: each injection creates a separate PaymentApi.
        return createPaymentApi();
    }
}
