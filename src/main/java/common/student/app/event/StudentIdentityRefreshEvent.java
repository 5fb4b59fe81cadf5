package common.student.app.event;

public class StudentIdentityRefreshEvent {
}
