package app.event;

public class CatalogReceiveFailedEvent {
}
