package app.student.base.event;

public class MemberUpdateEvent {
}
