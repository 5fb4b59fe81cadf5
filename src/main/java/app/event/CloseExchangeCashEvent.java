package app.event;

public class CloseExchangeCashEvent {
}
