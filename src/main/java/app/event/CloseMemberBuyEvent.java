package app.event;

public class CloseMemberBuyEvent {
}
