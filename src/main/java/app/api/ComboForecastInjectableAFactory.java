/*
 * Dagger factory for ComboForecastInjectableA. get, provide and newInstance each return a new
 * instance, while INSTANCE is the one shared factory that getInstance hands out.
 */
package app.api;

public final class ComboForecastInjectableAFactory implements dagger.internal.Factory<ComboForecastInjectableA> {


    @Override
    public ComboForecastInjectableA get() {
        return provide();
    }

    public static ComboForecastInjectableA provide() {
        return new ComboForecastInjectableA();
    }

    public static ComboForecastInjectableAFactory getInstance() {
        return INSTANCE;
    }

    public static final ComboForecastInjectableAFactory INSTANCE = new ComboForecastInjectableAFactory();

    public static ComboForecastInjectableA newInstance() {
        return new ComboForecastInjectableA();
    }

}
