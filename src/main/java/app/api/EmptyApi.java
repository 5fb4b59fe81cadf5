/*
 * Holds no methods or state and only offers an injectable constructor.
 */
package app.api;

import javax.inject.Inject;

public class EmptyApi {
    @Inject
    public EmptyApi() {
    }
}
