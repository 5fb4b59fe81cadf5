package app.event;

public class PermissionRefreshEvent {
}
