package app.event;

public class LanguageDetailDialogEvent {
}
