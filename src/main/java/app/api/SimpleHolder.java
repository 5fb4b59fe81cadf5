/*
 * An empty class with an injectable constructor, so Dagger can create it with no dependencies.
 */
package app.api;

import javax.inject.Inject;

public class SimpleHolder {
    @Inject
    public SimpleHolder() {
    }
}
