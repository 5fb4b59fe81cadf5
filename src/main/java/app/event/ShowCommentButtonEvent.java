package app.event;

public class ShowCommentButtonEvent {
}
