package app.event;

public class ContainerStateEvent {
}
