/*
 * Subclass of ComboForecastApi whose only addition is an injectable constructor.
 */
package app.api;

import javax.inject.Inject;

public class ComboForecastInjectableC extends ComboForecastApi {

    @Inject
    public ComboForecastInjectableC() {
    }
}
