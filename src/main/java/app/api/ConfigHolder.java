/*
 * An empty, stateless type that Dagger can construct through its @Inject no-argument constructor.
 */
package app.api;

import javax.inject.Inject;

public class ConfigHolder {

    @Inject
    public ConfigHolder() {
    }
}
