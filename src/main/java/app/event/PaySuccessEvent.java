package app.event;

public class PaySuccessEvent {
}
