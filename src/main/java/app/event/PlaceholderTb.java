package app.event;

public class PlaceholderTb {
}
