package app.event;

public class ServiceTeacherEvent {
}
