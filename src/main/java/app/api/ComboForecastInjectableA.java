/*
 * Subclass of ComboForecastApi whose only addition is an injectable constructor.
 */
package app.api;

import javax.inject.Inject;

public class ComboForecastInjectableA extends ComboForecastApi {

    @Inject
    public ComboForecastInjectableA() {
    }

}
