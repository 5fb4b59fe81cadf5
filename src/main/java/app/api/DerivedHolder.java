/*
 * Gives ClaimResultApi an injectable no-argument subclass so that Dagger can construct it.
 */
package app.api;

import javax.inject.Inject;

public class DerivedHolder extends ClaimResultApi {
    @Inject
    public DerivedHolder() {
    }
}
