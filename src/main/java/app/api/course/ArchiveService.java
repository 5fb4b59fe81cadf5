/*
 * Injectable empty service that Dagger builds through its no-argument constructor.
 */
package app.api.course;

import javax.inject.Inject;

public class ArchiveService {
    @Inject
    public ArchiveService() {
    }
}
