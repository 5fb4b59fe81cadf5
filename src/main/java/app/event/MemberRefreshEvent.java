package app.event;

public class MemberRefreshEvent {
}
