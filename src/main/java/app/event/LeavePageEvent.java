package app.event;

public class LeavePageEvent {
}
