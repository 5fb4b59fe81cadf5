/*
 * Declares no methods or state beyond an injectable constructor.
 */
package app.api;

import javax.inject.Inject;

public class OcrApi {
    @Inject
    public OcrApi() {
    }
}
