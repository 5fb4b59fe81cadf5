package app.common.core.event;

public class AllSentencesDoneEvent {
}
