package app.core.common.data;

public class CourseState {
}
