package app.event;

public class OpenDialogActivityEvent {
}
