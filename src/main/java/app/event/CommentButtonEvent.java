package app.event;

public class CommentButtonEvent {
}
