package app.event;

public class SyncMessageEvent {
}
