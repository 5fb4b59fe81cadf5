/*
 * Dagger factory for ComboForecastInjectableC. get, provide and newInstance each return a new
 * instance, while INSTANCE is the one shared factory that getInstance hands out.
 */
package app.api;

public final class ComboForecastInjectableCFactory implements dagger.internal.Factory<ComboForecastInjectableC> {


    @Override
    public ComboForecastInjectableC get() {
        return provide();
    }

    public static ComboForecastInjectableC provide() {
        return new ComboForecastInjectableC();
    }

    public static ComboForecastInjectableCFactory getInstance() {
        return INSTANCE;
    }

    public static final ComboForecastInjectableCFactory INSTANCE = new ComboForecastInjectableCFactory();

    public static ComboForecastInjectableC newInstance() {
        return new ComboForecastInjectableC();
    }
}
