package app.event;

public class ProtectEyeEvent {
}
