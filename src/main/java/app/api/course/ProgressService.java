/*
 * Empty injectable service, constructed by Dagger through its no-argument constructor.
 */
package app.api.course;

import javax.inject.Inject;

public class ProgressService {
    @Inject
    public ProgressService() {
    }
}
