package app.base.core.event;

public class RefreshMicroEvent {
}
