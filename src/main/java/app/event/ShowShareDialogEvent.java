package app.event;

public class ShowShareDialogEvent {
}
