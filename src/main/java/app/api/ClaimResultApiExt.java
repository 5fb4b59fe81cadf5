/*
 * Adds an @Inject constructor so that Dagger can build a ClaimResultApi.
 */
package app.api;

import javax.inject.Inject;

public class ClaimResultApiExt extends ClaimResultApi {


    @Inject
    public ClaimResultApiExt() { }
}
