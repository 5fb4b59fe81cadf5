package app.event;

public class CourseLearnActivityDestroyEvent {
}
