/*
 * Empty injectable service that Dagger creates through its no-argument constructor.
 */
package app.api.course;

import javax.inject.Inject;

public class ExamService {
    @Inject
    public ExamService() {
    }
}
