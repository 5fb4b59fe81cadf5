package app.event;

public class TeacherMessageEvent {
}
