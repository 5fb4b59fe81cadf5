package app.event;

public class HandPrivilegeEvent {
}
