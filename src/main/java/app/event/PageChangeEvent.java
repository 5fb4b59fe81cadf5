package app.event;

public class PageChangeEvent {
}
