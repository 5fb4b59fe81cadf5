package app.client.core.event;

public class RefreshOrdersEvent {
}
