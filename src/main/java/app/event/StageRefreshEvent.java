package app.event;

public class StageRefreshEvent {
}
