package app.event;

public class RankClickEvent {
}
