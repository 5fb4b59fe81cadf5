/*
 * Injectable subclass that inherits all behaviour from ComboForecastApi unchanged.
 */
package app.api;

import javax.inject.Inject;

public class ComboApi extends ComboForecastApi {
    @Inject
    public ComboApi() {
    }
}
