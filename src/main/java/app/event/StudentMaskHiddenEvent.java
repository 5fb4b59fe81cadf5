package app.event;

public class StudentMaskHiddenEvent {
}
