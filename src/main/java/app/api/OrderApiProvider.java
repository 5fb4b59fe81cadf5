/*
 * Dagger factory for OrderApi: create() returns the shared stateless INSTANCE, while get(),
 * provideInstance() and orderApi() each build a new OrderApi.
 */
package app.api;

import dagger.internal.Factory;

public final class OrderApiProvider
        implements Factory<OrderApi> {

    public static final OrderApiProvider INSTANCE = new OrderApiProvider();

    public static OrderApiProvider create() {
        return INSTANCE;
    }

    public static OrderApi orderApi() {
        return new OrderApi();
    }

    public static OrderApi provideInstance() {
        return new OrderApi();
    }

    @Override
    public OrderApi get() {
        return provideInstance();
    }
}
