package app.api;

import javax.inject.Inject;

public class CourseApi8 {
    @Inject
    public CourseApi8() {
    }
}
