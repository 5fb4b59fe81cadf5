package app.base.core.event;

public class RefreshMicroClassDataEvent {
}
