package app.event;

public class CloseDialogActivityEvent {
}
