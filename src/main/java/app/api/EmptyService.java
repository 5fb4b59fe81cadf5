/*
 * Holds nothing; its @Inject constructor lets Dagger create instances on demand.
 */
package app.api;

import javax.inject.Inject;

public class EmptyService {

    @Inject
    public EmptyService() { }
}
