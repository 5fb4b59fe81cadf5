package app.event;

public class RefreshExchangeCommentEvent {
}
