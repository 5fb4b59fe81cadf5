/*
 * Dagger factory for ComboForecastInjectableB. get, provide and newInstance each return a new
 * instance, while INSTANCE is the one shared factory that getInstance hands out.
 */
package app.api;

public final class ComboForecastInjectableBFactory implements dagger.internal.Factory<ComboForecastInjectableB> {


    @Override
    public ComboForecastInjectableB get() {
        return provide();
    }

    public static ComboForecastInjectableB provide() {
        return new ComboForecastInjectableB();
    }

    public static ComboForecastInjectableBFactory getInstance() {
        return INSTANCE;
    }

    public static final ComboForecastInjectableBFactory INSTANCE = new ComboForecastInjectableBFactory();

    public static ComboForecastInjectableB newInstance() {
        return new ComboForecastInjectableB();
    }
}
