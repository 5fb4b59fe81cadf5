package app.event;

public class FlagHolderEvent {
}
