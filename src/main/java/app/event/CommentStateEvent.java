package app.event;

public class CommentStateEvent {
}
